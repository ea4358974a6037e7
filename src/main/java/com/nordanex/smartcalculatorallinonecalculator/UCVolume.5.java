package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.Context;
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
import app.listeners.ActivityHelpers;
import app.listeners.CalcHelpers;
import helpers.OnClickListenerVolume;
import app.listeners.UiHelper;
import app.listeners.UiHelper2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.util.ExportUtils;

import org.joda.time.DateTime;

/**
 * Activity screen for volume conversion. It holds the theme state, the shared preferences and the
 * calculator display and buttons that the dialog and theme methods below restyle.
 */
public class UCVolume extends BaseActivity {
    /**
     * Three tint slots; only indices 1 and 2 are read in this file, so the array must be filled
     * before any dialog is opened.
     */
    public final ColorStateList[] buttonColorStates = new ColorStateList[3];
    /**
     * Index 0 governs the favourite sheet's title text and index 1 its two reset options; a false
     * flag keeps the plain colour instead of the special one.
     */
    public final boolean[] colorFlags = {true, true};
    public boolean dayMode = true;
    public int stateIndex = 0;
    public SharedPreferences prefs;
    public EditText display;
    public Button buttonOne;
    public Button actionButton1, actionButton2, actionButton3, actionButton4, actionButton5, actionButton6, actionButton7, actionButton8;
    public Button actionButton9, actionButton10, actionButton11, actionButton12, actionButton13, actionButton14, actionButton15, actionButton16;


    /**
     * Opens the favourite-setup sheet at the bottom of the screen, tints it for the current mode
     * and shows one of four Lottie animations in turn.
     */
    public void open_fav_bottom_dialog(View view) {
        playFeedback();
        Dialog myDialog = new Dialog(this);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setContentView(R.layout.bottom_favourite_setup);

        LinearLayout linearLayout;
        TextView textView1, textView2, textView3, textView4;
        textView1 = myDialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        textView2 = myDialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        textView3 = myDialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        textView4 = myDialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        linearLayout = myDialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        View favouriteSetupView = myDialog.findViewById(R.id.favourite_setup_view);

        // Options take slot 2 and the title and divider take slot 1, so the slot order in
        // buttonColorStates has to match this.
        textView2.setBackgroundTintList(this.buttonColorStates[2]);
        textView3.setBackgroundTintList(this.buttonColorStates[2]);
        textView4.setBackgroundTintList(this.buttonColorStates[1]);
        favouriteSetupView.setBackgroundTintList(this.buttonColorStates[1]);

        if (this.dayMode) {
            int black = getResources().getColor(R.color.black);
            textView1.setTextColor(getResources().getColor(R.color.black));

            linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

            black = getResources().getColor(R.color.black);
            ColorStateList blackColorStateList = ColorStateList.valueOf(black);

            if (colorFlags[0]) {
                textView4.setTextColor(blackColorStateList);
            }

            if (colorFlags[1]) {
                textView3.setTextColor(blackColorStateList);
                textView2.setTextColor(blackColorStateList);
            }
        } else {
            int black = getResources().getColor(R.color.white);
            black = getResources().getColor(R.color.black);
            ColorStateList blackColorStateList = ColorStateList.valueOf(black);

            // In night mode the flagged texts get the list built from white by UiHelper, while
            // unflagged texts fall back to plain black.
            ColorStateList blackTintListWithFlag = UiHelper.volumeColorState(this, R.color.white);

            if (colorFlags[0]) {
                textView4.setTextColor(blackTintListWithFlag);
            } else {
                textView4.setTextColor(blackColorStateList);
            }

            if (colorFlags[1]) {
                textView3.setTextColor(blackTintListWithFlag);
                textView2.setTextColor(blackTintListWithFlag);
            } else {
                textView3.setTextColor(blackColorStateList);
                textView2.setTextColor(blackColorStateList);
            }


        }


        // The last argument tells OnClickListenerVolume which action to run; this sheet uses 4 and
        // 0, and the share sheet uses 1, 2 and 3.
        textView2.setOnClickListener(new OnClickListenerVolume(this, myDialog, 4));


        textView3.setOnClickListener(new OnClickListenerVolume(this, myDialog, 0));


        LottieAnimationView favouriteLottieAnimationView = myDialog.findViewById(R.id.favourite_lottie_anim);
        // Cycle through the four animations, one step per opening
        int animationIndex = prefs.getInt("favourite_setup_random_anim_st", 0) + 1;
        // A stored 3 becomes 4 and wraps to 0, so the index stays within 0..3, which matches the
        // switch cases. With no stored value the first opening shows index 1.
        if (animationIndex > 3) {
            animationIndex = 0;
        }
        // The new index is saved before the switch, so the next opening moves on to the following
        // animation.
        pt0.o(prefs, "favourite_setup_random_anim_st", animationIndex);
        switch (animationIndex) {
            case 0:
                favouriteLottieAnimationView.setAnimation(R.raw.animation_lottie_1);
                break;
            case 1:
                favouriteLottieAnimationView.setAnimation(R.raw.animation_lottie_2);
                break;
            case 2:
                favouriteLottieAnimationView.setAnimation(R.raw.animation_lottie_3);
                break;
            case 3:
                favouriteLottieAnimationView.setAnimation(R.raw.animation_lottie_4);
                break;
        }


        Window window = CalcHelpers.showDialogWindow(myDialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams layoutParams = CalcHelpers.setDialogBackground(0, window, myDialog);
        layoutParams.windowAnimations = R.style.DialogAnimation;

        // Together with MATCH_PARENT width and WRAP_CONTENT height, bottom gravity makes the
        // dialog a full-width bottom sheet.
        myDialog.getWindow().setGravity(Gravity.BOTTOM);
    }


    /**
     * Share sheet offering text, image or PDF output. Each row hands the dialog to
     * OnClickListenerVolume with its own action code.
     */
    public void share_text_image_pdf(View view) {
        playFeedback();

        Dialog bottom_myDialog = new Dialog(this);
        bottom_myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottom_myDialog.setContentView(R.layout.bottom_share_sheet_layout);

        LinearLayout share_sheet_layout, text_share_layout, image_share_layout, pdf_share_layout;
        ImageView text_share_icon_image_view, image_share_icon_image_view, pdf_share_icon_image_view;
        TextView text_share_title, image_share_title, pdf_share_title;
        TextView choose_share_format_text_view;

        choose_share_format_text_view = bottom_myDialog.findViewById(R.id.choose_text);
        share_sheet_layout = bottom_myDialog.findViewById(R.id.share_main_layout);
        text_share_layout = bottom_myDialog.findViewById(R.id.text_share_layout);
        image_share_layout = bottom_myDialog.findViewById(R.id.image_share_layout);
        pdf_share_layout = bottom_myDialog.findViewById(R.id.pdf_share_layout);
        text_share_icon_image_view = bottom_myDialog.findViewById(R.id.text_share_image);
        image_share_icon_image_view = bottom_myDialog.findViewById(R.id.image_share_image);
        pdf_share_icon_image_view = bottom_myDialog.findViewById(R.id.pdf_share_image);
        text_share_title = bottom_myDialog.findViewById(R.id.text_share_text);
        image_share_title = bottom_myDialog.findViewById(R.id.image_share_text);
        pdf_share_title = bottom_myDialog.findViewById(R.id.pdf_share_text);


        // Only day mode is re-tinted; in night mode the layout's own colours stay as they are.
        if (this.dayMode) {
            share_sheet_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

            choose_share_format_text_view.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            text_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            image_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            pdf_share_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            choose_share_format_text_view.setTextColor(getResources().getColor(R.color.black));
            text_share_title.setTextColor(getResources().getColor(R.color.black));
            image_share_title.setTextColor(getResources().getColor(R.color.black));
            pdf_share_title.setTextColor(getResources().getColor(R.color.black));
            text_share_icon_image_view.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            image_share_icon_image_view.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));


            pt0.p(getResources(), R.color.black, pdf_share_icon_image_view);
        }


        text_share_layout.setOnClickListener(new OnClickListenerVolume(this, bottom_myDialog, 1));


        image_share_layout.setOnClickListener(new OnClickListenerVolume(this, bottom_myDialog, 2));


        pdf_share_layout.setOnClickListener(new OnClickListenerVolume(this, bottom_myDialog, 3));

        // The window is resized after show() so the full-width, content-height layout applies to
        // the window that is actually shown.
        bottom_myDialog.show();


        Window window = bottom_myDialog.getWindow();

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams layoutParams = CalcHelpers.setDialogBackground(0, bottom_myDialog.getWindow(), bottom_myDialog);


        layoutParams.windowAnimations = R.style.DialogAnimation;

        window.setGravity(Gravity.BOTTOM);
    }


    /**
     * Multiplies storedFirstNumber by the number on the display and rounds the product to at most
     * six decimals. Returns NaN when the display holds an operator instead of a single number.
     */
    public final Double evaluateExpression(Double storedFirstNumber) {
        double finalAnswerDoubleForMathEvaluator = 0.0;
        String finalAnswerForMathEvaluator;
        String finalAnswerParsedForMathEvaluator = "";


        // Branch for a display with no ÷, ×, + or -. Any of those characters means an expression
        // rather than a plain number.
        if (!(display.getText().toString().contains("÷")) && !(display.getText().toString().contains("×")) && !(display.getText().toString().contains("+")) && !(display.getText().toString().contains("-"))) {
            finalAnswerForMathEvaluator = UiHelper2.multiplyDoubles(storedFirstNumber, UiHelper2.readDouble(display));


            if (finalAnswerForMathEvaluator.contains(".")) {
                // Splits the text at each boundary between digit/dot runs and other characters.
                // For example, "-1.2345678E-8" becomes "-", "1.2345678", "E-", "8", so the sign
                // and exponent pass through unchanged.
                String[] answerParts = finalAnswerForMathEvaluator.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");

                StringBuilder answerNumber = new StringBuilder("");
                for (int answerPartIndex = 0; answerPartIndex < answerParts.length; answerPartIndex++) {
                    // Only digit/dot runs of two or more characters are rounded. A run with no dot
                    // gets indexOf -1, which makes nSix 6, so short exponent runs such as "8" or
                    // "10" are left alone.
                    if (answerParts[answerPartIndex].matches("[0-9.]+.")) {
                        int decimalIndex = answerParts[answerPartIndex].indexOf(".");
                        // nSix is the end index that keeps the dot plus six decimals, and the
                        // digit at nSix is the seventh decimal. For "2.12345678" the dot is at 1,
                        // nSix is 8, and the digit there is 7.
                        int nSix = decimalIndex + 7;
                        if (answerParts[answerPartIndex].length() > nSix) {
                            int nSeven = ActivityHelpers.digitAt(answerParts[answerPartIndex], nSix);
                            // Rounds half up at the sixth decimal. 2.12345678 + 0.00000101 =
                            // 2.12345779, which is cut to "2.123458". A seventh digit below 5 is
                            // simply cut, so "2.1234564" becomes "2.123456".
                            if (nSeven >= 5) {
                                answerParts[answerPartIndex] = UiHelper2.addToParsedString(answerParts[answerPartIndex], 1.01e-06);
                                answerParts[answerPartIndex] = answerParts[answerPartIndex].substring(0, nSix);
                            } else {
                                answerParts[answerPartIndex] = answerParts[answerPartIndex].substring(0, nSix);
                            }

                        }
                    }

                    answerNumber.append(answerParts[answerPartIndex]);
                    finalAnswerParsedForMathEvaluator = String.valueOf(answerNumber);
                }

                // Parses the reassembled parts, so a sign or exponent split off above is part of
                // the final value.
                finalAnswerDoubleForMathEvaluator = Double.parseDouble(finalAnswerParsedForMathEvaluator);

            } else {
                finalAnswerDoubleForMathEvaluator = Double.parseDouble(finalAnswerForMathEvaluator);
            }
        } else if ((display.getText().toString().contains("-")) && (!(display.getText().toString().contains("÷"))) && (!(display.getText().toString().contains("×"))) && (!(display.getText().toString().contains("+")))) {
            // A minus is accepted only as the first character and only once, so a negative number
            // on its own still gets converted.
            if (((display.getText().toString().indexOf("-") == 0) && !(display.getText().toString().substring(1).contains("-")))) {
                finalAnswerForMathEvaluator = UiHelper2.multiplyDoubles(storedFirstNumber, UiHelper2.readDouble(display));


                if (finalAnswerForMathEvaluator.contains(".")) {
                    String[] answerParts = finalAnswerForMathEvaluator.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");

                    StringBuilder answerNumber = new StringBuilder("");
                    for (int answerPartIndex = 0; answerPartIndex < answerParts.length; answerPartIndex++) {
                        if (answerParts[answerPartIndex].matches("[0-9.]+.")) {
                            int decimalIndex = answerParts[answerPartIndex].indexOf(".");
                            int nSix = decimalIndex + 7;
                            if (answerParts[answerPartIndex].length() > nSix) {
                                int nSeven = ActivityHelpers.digitAt(answerParts[answerPartIndex], nSix);
                                if (nSeven >= 5) {
                                    answerParts[answerPartIndex] = UiHelper2.addToParsedString(answerParts[answerPartIndex], 1.01e-06);
                                    answerParts[answerPartIndex] = answerParts[answerPartIndex].substring(0, nSix);

                                } else {
                                    answerParts[answerPartIndex] = answerParts[answerPartIndex].substring(0, nSix);
                                }

                            }
                        }

                        answerNumber.append(answerParts[answerPartIndex]);
                        finalAnswerParsedForMathEvaluator = String.valueOf(answerNumber);
                    }


                    finalAnswerDoubleForMathEvaluator = Double.parseDouble(finalAnswerParsedForMathEvaluator);

                } else {
                    finalAnswerDoubleForMathEvaluator = Double.parseDouble(finalAnswerForMathEvaluator);
                }
            } else {
                // A minus anywhere else means subtraction, so the result is NaN instead of a
                // product.
                finalAnswerDoubleForMathEvaluator = Double.parseDouble("NaN");
            }
        } else {
            finalAnswerDoubleForMathEvaluator = Double.parseDouble("NaN");
        }
        return finalAnswerDoubleForMathEvaluator;
    }

    /**
     * Sets the text colour of all seventeen buttons from dayMode: black by day, white by night.
     */
    public final void applyTheme2() {
        if (dayMode) {
            buttonOne.setTextColor(getResources().getColor(R.color.black));
            UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton1);

            UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton2);

            UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton3);

            UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton4);

            UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton5);

            UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton6);

            UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton7);

            UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton8);

            UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton9);

            UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton10);

            UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton11);

            UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton12);

            UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton13);

            UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton14);

            UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton15);

            UiHelper.setVolumeButtonTextColor(this, R.color.black, actionButton16);


        } else {
            buttonOne.setTextColor(getResources().getColor(R.color.white));

            UiHelper.setVolumeButtonTextColor(this, R.color.white, actionButton1);

            UiHelper.setVolumeButtonTextColor(this, R.color.white, actionButton2);

            UiHelper.setVolumeButtonTextColor(this, R.color.white, actionButton3);

            UiHelper.setVolumeButtonTextColor(this, R.color.white, actionButton4);

            UiHelper.setVolumeButtonTextColor(this, R.color.white, actionButton5);

            UiHelper.setVolumeButtonTextColor(this, R.color.white, actionButton6);

            UiHelper.setVolumeButtonTextColor(this, R.color.white, actionButton7);

            UiHelper.setVolumeButtonTextColor(this, R.color.white, actionButton8);

            UiHelper.setVolumeButtonTextColor(this, R.color.white, actionButton9);

            UiHelper.setVolumeButtonTextColor(this, R.color.white, actionButton10);

            UiHelper.setVolumeButtonTextColor(this, R.color.white, actionButton11);

            UiHelper.setVolumeButtonTextColor(this, R.color.white, actionButton12);

            UiHelper.setVolumeButtonTextColor(this, R.color.white, actionButton13);

            UiHelper.setVolumeButtonTextColor(this, R.color.white, actionButton14);

            UiHelper.setVolumeButtonTextColor(this, R.color.white, actionButton15);

            UiHelper.setVolumeButtonTextColor(this, R.color.white, actionButton16);

        }

        // The background drawable is the same in both modes; only the text colour follows dayMode.
        buttonOne.setBackgroundResource(R.drawable.empty_button_night);
        actionButton1.setBackgroundResource(R.drawable.empty_button_night);
        actionButton2.setBackgroundResource(R.drawable.empty_button_night);
        actionButton3.setBackgroundResource(R.drawable.empty_button_night);
        actionButton4.setBackgroundResource(R.drawable.empty_button_night);
        actionButton5.setBackgroundResource(R.drawable.empty_button_night);
        actionButton6.setBackgroundResource(R.drawable.empty_button_night);
        actionButton7.setBackgroundResource(R.drawable.empty_button_night);
        actionButton8.setBackgroundResource(R.drawable.empty_button_night);
        actionButton9.setBackgroundResource(R.drawable.empty_button_night);
        actionButton10.setBackgroundResource(R.drawable.empty_button_night);
        actionButton11.setBackgroundResource(R.drawable.empty_button_night);
        actionButton12.setBackgroundResource(R.drawable.empty_button_night);
        actionButton13.setBackgroundResource(R.drawable.empty_button_night);
        actionButton14.setBackgroundResource(R.drawable.empty_button_night);
        actionButton15.setBackgroundResource(R.drawable.empty_button_night);
        actionButton16.setBackgroundResource(R.drawable.empty_button_night);

    }


    /**
     * Builds today's date as text in the layout chosen in preferences. A value outside 0..7
     * returns an empty string.
     */
    public final String formatCurrentDate() {
        // The default 3 is the day/month/year layout with slashes.
        int dateFormatInt = prefs.getInt("date_format_selected_st", 3);
        String dateFormatString = "";

        // Index 0 is a placeholder so that Calendar.MONTH + 1, which is 1..12, indexes the month
        // names directly.
        String[] monthArray = new String[]{"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

        Calendar calendar = Calendar.getInstance();
        int idate = calendar.get(Calendar.DATE);
        int imonth = calendar.get(Calendar.MONTH) + 1;
        int iyear = calendar.get(Calendar.YEAR);
        String sdate = "";
        String smonth = "";

        // Layouts: 0 day Mon year, 1 Mon day year, 2 Mon day, comma, year, 3 dd/MM/yyyy, 4
        // MM/dd/yyyy, 5 dd.MM.yyyy, 6 dd-MM-yyyy, 7 yyyy-MM-dd.
        switch (dateFormatInt) {
            case 0:
                // Days and months below 10 get a leading zero, so every numeric field is two
                // digits wide.
                if (idate < 10) {
                    sdate = CalcHelpers.appendIntAsString(idate, new StringBuilder("0")); //  date number in String format
                } else {
                    sdate = String.valueOf(idate); // date number in String format
                }
                smonth = monthArray[imonth];
                dateFormatString = ExportUtils.startBuilder(sdate, " ").append(smonth).toString() + " " + String.valueOf(iyear);
                break;

            case 1:
                smonth = monthArray[imonth];

                StringBuilder sdateBuilder = new StringBuilder();
                sdateBuilder.append(smonth);

                if (idate < 10) {
                    sdateBuilder.append(" 0");
                } else {
                    sdateBuilder.append(" ");
                }

                sdate = CalcHelpers.appendIntAsString(idate, sdateBuilder);

                dateFormatString = sdate + " " + String.valueOf(iyear);
                break;

            case 2:
                smonth = monthArray[imonth];

                StringBuilder sdateBuilder1 = new StringBuilder();
                sdateBuilder1.append(smonth);

                if (idate < 10) {
                    sdateBuilder1.append(" 0");
                } else {
                    sdateBuilder1.append(" ");
                }

                sdate = CalcHelpers.appendIntAsString(idate, sdateBuilder1);


                dateFormatString = ExportUtils.startBuilder(sdate, ",").append(String.valueOf(iyear)).toString();
                break;

            case 3:
                if (idate < 10) {
                    sdate = CalcHelpers.appendIntAsString(idate, new StringBuilder("0")); //  date number in String format
                } else {
                    sdate = String.valueOf(idate);
                }

                StringBuilder smonthBuilder1 = new StringBuilder();
                smonthBuilder1.append(sdate);

                if (imonth < 10) {
                    smonthBuilder1.append("/0");
                } else {
                    smonthBuilder1.append("/");
                }

                smonth = CalcHelpers.appendIntAsString(imonth, smonthBuilder1);

                dateFormatString = smonth + "/" + String.valueOf(iyear);
                break;

            case 4:
                if (imonth < 10) {
                    smonth = CalcHelpers.appendIntAsString(imonth, new StringBuilder("0"));
                } else {
                    smonth = String.valueOf(imonth);
                }
                StringBuilder smonthBuilder = new StringBuilder();
                smonthBuilder.append(smonth);

                if (idate < 10) {
                    smonthBuilder.append("/0");
                } else {
                    smonthBuilder.append("/");
                }

                smonth = CalcHelpers.appendIntAsString(idate, smonthBuilder);

                dateFormatString = smonth + "/" + String.valueOf(iyear);
                break;

            case 5:
                if (idate < 10) {
                    sdate = CalcHelpers.appendIntAsString(idate, new StringBuilder("0")); //  date number in String format
                } else {
                    sdate = String.valueOf(idate);
                }

                StringBuilder smonthBuilder3 = new StringBuilder();
                smonthBuilder3.append(sdate);

                if (imonth < 10) {
                    smonthBuilder3.append(".0");
                } else {
                    smonthBuilder3.append(".");
                }

                smonth = CalcHelpers.appendIntAsString(imonth, smonthBuilder3);

                dateFormatString = CalcHelpers.appendIntAsString(iyear, ExportUtils.startBuilder(smonth, "."));
                break;

            case 6:

                if (idate < 10) {
                    sdate = CalcHelpers.appendIntAsString(idate, new StringBuilder("0"));//  date number in String format
                } else {
                    sdate = String.valueOf(idate);
                }

                StringBuilder smonthBuilder5 = new StringBuilder();
                smonthBuilder5.append(sdate);

                if (imonth < 10) {
                    smonthBuilder5.append("-0");
                } else {
                    smonthBuilder5.append("-");
                }

                dateFormatString = ExportUtils.startBuilder(CalcHelpers.appendIntAsString(imonth, smonthBuilder5), "-").append(String.valueOf(iyear)).toString();
                break;

            // Year first; here the zero for a single-digit day is carried by the "-0" separator
            // rather than by sdate.
            case 7:
                smonth = String.valueOf(iyear);

                StringBuilder smonthBuilder6 = new StringBuilder();
                smonthBuilder6.append(smonth);

                if (imonth < 10) {
                    smonthBuilder6.append("-0");
                } else {
                    smonthBuilder6.append("-");
                }

                smonth = CalcHelpers.appendIntAsString(imonth, smonthBuilder6);

                StringBuilder smonthBuilder7 = new StringBuilder();
                smonthBuilder7.append(smonth);
                if (idate < 10) {
                    smonthBuilder7.append("-0");
                } else {
                    smonthBuilder7.append("-");
                }

                sdate = String.valueOf(idate);
                dateFormatString = smonthBuilder7.toString() + sdate;
                break;

        }


        String smonth1 = CalcHelpers.appendThreeInts(idate, new StringBuilder(), "/", imonth, "/", iyear);
        String inputDateStr = smonth1;
        DateFormat f = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date date = f.parse(inputDateStr);


            // Convert Date to milliseconds
            long longDate = date.getTime();

            DateTime dateTime = new DateTime(longDate);

            int fullDayOfWeek = dateTime.getDayOfWeek(); //int value


        } catch (ParseException e) {
            e.printStackTrace();
        }


        return dateFormatString;
    }

    /**
     * Clears the input and recomputes the conversions, so the results reflect the empty display.
     */
    public void allClrearbutton_push(View view) {
        playFeedback();
        display.setText("");
        updateConversions();
    }

    /**
     * Leaves for MainActivity. Buyers go straight there; other users go there only when no
     * interstitial ad is shown.
     */
    public void back_button(View view) {
        playFeedback();
        Intent startActivity;
        // Preferences are reloaded from "userdata" here, so the purchase check does not depend on
        // prefs having been set earlier.
        prefs = getSharedPreferences("userdata", Context.MODE_PRIVATE);

        if (prefs.getBoolean("alreadypurchased_st", false)) {
            startActivity = new Intent(UCVolume.this, MainActivity.class);
        } else {
            // When an ad is shown, the method returns without starting MainActivity or finishing
            // this activity.
            if (!showInterstitialAd()) {
                startActivity = new Intent(UCVolume.this, MainActivity.class);
            } else {
                return;
            }
        }

        startActivity(startActivity);
        finish();
    }


}
