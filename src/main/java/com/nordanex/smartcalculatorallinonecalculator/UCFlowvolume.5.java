package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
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
import app.listeners.UnitColorUtils;
import app.listeners.FlowVolumeActionListener;
import app.listeners.ActivityHelpers;
import app.listeners.CalcHelpers;
import helpers.NumberStringUtils;
import textutil.BuilderUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;

/**
 * Flow-volume screen: keypad entry into expressionField, multiplication of a number by the entry
 * with six-decimal rounding, share and favourite sheets, and today's date as text.
 */
public class UCFlowvolume extends BaseActivity {
    public Button keypadButton1, keyButtonOne, keyButtonTwo, keyButtonThree, keyButtonFour, keyButtonFive, keyButtonSix, keyButtonSeven, keyButtonEight,
            keyButtonNine, keyButtonTen, keyButtonEleven, keyButtonTwelve, keyButtonThirteen, keyButtonFourteen, keyButtonFifteen, keyButtonSixteen,
            keyButtonSeventeen;

    public SharedPreferences prefs;
    public EditText expressionField;

    public boolean darkMode = true;
    /**
     * Starts at 1, and eight_para_button_push sets it to 8.
     */
    public int precisionMode = 1;
    /**
     * Three slots, of which the dialogs here read [1] and [2].
     */
    public final ColorStateList[] colorAccent = new ColorStateList[3];
    // [0]: title text styling, [1]: button text styling
    public final boolean[] styleContainers = {true, true};
    public float scaleFactor = 0.85F;

    /**
     * Bottom sheet for the favourite setup. Each opening shows the next of four Lottie animations
     * in turn.
     */
    public void open_fav_bottom_dialog(View view) {
        playClickFeedback();
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_favourite_setup);
        LinearLayout bottomFavSetupLinearLayout = dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView textViewFavSetup0 = dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView textViewFavSetup1 = dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView textViewFavSetup2 = dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView setupTitle = dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View topHandleView = dialog.findViewById(R.id.favourite_setup_view);

        // colorAccent[1] tints the title and the handle, and colorAccent[2] tints the two option
        // rows.
        setupTitle.setBackgroundTintList(colorAccent[1]);
        textViewFavSetup1.setBackgroundTintList(colorAccent[2]);
        textViewFavSetup2.setBackgroundTintList(colorAccent[2]);
        topHandleView.setBackgroundTintList(colorAccent[1]);

        // With darkMode true the sheet gets a light theme_white_1 background and black text.
        // styleContainers decides whether the title and option text take that colour.
        if(darkMode) {
            getResources().getColor(R.color.black);
            textViewFavSetup0.setTextColor(getResources().getColor(R.color.black));
            bottomFavSetupLinearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

            ColorStateList colorStateList = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if(styleContainers[0]) setupTitle.setTextColor(colorStateList);

            if(styleContainers[1]) {
                textViewFavSetup1.setTextColor(colorStateList);
                textViewFavSetup2.setTextColor(colorStateList);
            }

        }
        else {

            getResources().getColor(R.color.white);
            ColorStateList colorStateList = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList colorStateList1 = UnitColorUtils.getColorList(UCFlowvolume.this, R.color.white);
            // In the other mode, a set styleContainers flag gives white text and a cleared one
            // gives black.
            if(styleContainers[0]) setupTitle.setTextColor(colorStateList1);
            else setupTitle.setTextColor(colorStateList);

            if(styleContainers[1]) {
                textViewFavSetup2.setTextColor(colorStateList1);
                textViewFavSetup1.setTextColor(colorStateList1);
            }
            else {
                textViewFavSetup2.setTextColor(colorStateList);
                textViewFavSetup1.setTextColor(colorStateList);
            }
        }

        // The int tells FlowVolumeActionListener which action the row runs. This sheet uses 4 and
        // 0, and the share sheet uses 1 to 3.
        textViewFavSetup1.setOnClickListener(new FlowVolumeActionListener(this, dialog, 4));
        textViewFavSetup2.setOnClickListener(new FlowVolumeActionListener(this, dialog, 0));

        LottieAnimationView favAnimSetup = dialog.findViewById(R.id.favourite_lottie_anim);
        // The counter is advanced before use, so a first run with nothing stored shows the second
        // animation. The stored value then cycles 1, 2, 3, 0, 1.
        int selectedAnimNum = prefs.getInt("favourite_setup_random_anim_st", 0);
        selectedAnimNum++;
        // Keeps the index in 0..3 so the switch always sets an animation. Adding an animation
        // needs both a higher bound here and a new case.
        if(selectedAnimNum > 3) selectedAnimNum = 0;
        pt0.o(prefs, "favourite_setup_random_anim_st", selectedAnimNum);

        switch(selectedAnimNum) {
            case 0:
                favAnimSetup.setAnimation(R.raw.animation_lottie_1);
                break;
            case 1:
                favAnimSetup.setAnimation(R.raw.animation_lottie_2);
                break;
            case 2:
                favAnimSetup.setAnimation(R.raw.animation_lottie_3);
                break;
            case 3:
                favAnimSetup.setAnimation(R.raw.animation_lottie_4);
                break;
        }

        Window dialogWindow = CalcHelpers.showDialogWindow(dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        CalcHelpers.setDialogBackground(Color.TRANSPARENT, dialogWindow, dialog).windowAnimations = R.style.DialogAnimation;
        // Anchors the sheet to the bottom edge, and the MATCH_PARENT width above makes it span the
        // screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);

    }

    /**
     * Bottom sheet for sharing as text, image or PDF. Each row passes the dialog to
     * FlowVolumeActionListener with code 1, 2 or 3.
     */
    public void share_text_image_pdf(View view) {
        playClickFeedback();
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);

        LinearLayout bottomSheetShareMainLayout = dialog.findViewById(R.id.share_main_layout);
        LinearLayout textShareLayout = dialog.findViewById(R.id.text_share_layout);
        LinearLayout imageShareLayout = dialog.findViewById(R.id.image_share_layout);
        LinearLayout pdfShareLayout = dialog.findViewById(R.id.pdf_share_layout);
        TextView chooseShare = dialog.findViewById(R.id.choose_text);
        TextView textShareTxt = dialog.findViewById(R.id.text_share_text);
        TextView imageShareTxt = dialog.findViewById(R.id.image_share_text);
        TextView pdfShareTxt = dialog.findViewById(R.id.pdf_share_text);
        ImageView textShareImg = dialog.findViewById(R.id.text_share_image);
        ImageView imageShareImg = dialog.findViewById(R.id.image_share_image);
        ImageView pdfShareImg = dialog.findViewById(R.id.pdf_share_image);

        // Only darkMode recolours this sheet; otherwise the layout keeps its own colours.
        if(darkMode) {
            bottomSheetShareMainLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            chooseShare.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            textShareLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            imageShareLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            pdfShareLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            chooseShare.setTextColor(getResources().getColor(R.color.black));
            textShareTxt.setTextColor(getResources().getColor(R.color.black));
            imageShareTxt.setTextColor(getResources().getColor(R.color.black));
            pdfShareTxt.setTextColor(getResources().getColor(R.color.black));

            textShareImg.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            imageShareImg.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            pt0.p(getResources(), R.color.black, pdfShareImg);
        }

        textShareLayout.setOnClickListener(new FlowVolumeActionListener(this, dialog, 1));
        imageShareLayout.setOnClickListener(new FlowVolumeActionListener(this, dialog, 2));
        pdfShareLayout.setOnClickListener(new FlowVolumeActionListener(this, dialog, 3));

        // The window size is set after show(), because sizes set on a Dialog window before it is
        // shown can be replaced by the theme's defaults.
        dialog.show();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        CalcHelpers.setDialogBackground(Color.TRANSPARENT, dialog.getWindow(), dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Multiplies readNum by the number in expressionField and rounds the product to six decimal
     * places. Any operator in the field gives NaN, except a single leading minus, so "-4" is
     * multiplied but "4-1" or "-4×2" is not.
     */
    public final Double evaluateExpression(Double readNum) {
        double returnNum;

        String inputStream = expressionField.getText().toString();
        // Despite its name, this flag is true when any operator sign is present. Only the
        // negative-number case below gets past it.
        boolean multiplyCondition = (inputStream.contains("÷") || inputStream.contains("×") || inputStream.contains("+") || inputStream.contains("-"));

        if(multiplyCondition) {
            if(inputStream.contains("-")) {
                if(!(inputStream.contains("÷") || inputStream.contains("×") || inputStream.contains("+"))) {
                    // The minus must be the first character and appear nowhere else. "-3" passes,
                    // while "--3" and "3-" fall through to NaN.
                    if(inputStream.indexOf("-") == 0 && !inputStream.substring(1).contains("-")) {
                        String multiplyResult = NumberStringUtils.multiplyDoubles(readNum, NumberStringUtils.readDouble(expressionField));

                        if(multiplyResult.contains(".")) {
                            // Splits at every boundary between a run of digits and dots and any
                            // other character. An exponent form such as "1.5E-7" becomes "1.5",
                            // "E", "-", "7", and only the numeric runs are rounded.
                            String[] resultStringArr = multiplyResult.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                            StringBuilder stringBuilder = new StringBuilder("");

                            for(int i = 0 ; i < resultStringArr.length; i++) {
                                // The pattern needs at least two characters, so single-character
                                // pieces such as "E" or "7" are copied unchanged.
                                if(resultStringArr[i].matches("[0-9.]+.")) {
                                    // Points at the seventh fractional digit, and everything
                                    // before it (six decimals) is kept. For "2.1234567" the dot is
                                    // at 1, so this is 8 and the kept part is "2.123456".
                                    int dotLocation = resultStringArr[i].indexOf(".") + 7;
                                    // Runs with six decimals or fewer are left as they are.
                                    if(resultStringArr[i].length() > dotLocation) {
                                        // Half-up: a seventh digit of 5 or more rounds the sixth
                                        // place up.
                                        if(ActivityHelpers.digitAt(resultStringArr[i], dotLocation) >= 5) {
                                            // 0.00000101 is slightly more than one unit in the
                                            // sixth place, so after the cut below the sixth digit
                                            // has gone up by one, with carries. "2.1234567"
                                            // becomes 2.12345771 and then "2.123457".
                                            resultStringArr[i] = NumberStringUtils.addToParsedString(resultStringArr[i], 0.00000101);
                                            resultStringArr[i] = resultStringArr[i].substring(0, dotLocation);
                                        }
                                        else {
                                            resultStringArr[i] = resultStringArr[i].substring(0, dotLocation);
                                        }
                                    }
                                }

                                stringBuilder.append(resultStringArr[i]);
                                // This is rebuilt on every pass, so after the loop it holds all
                                // pieces joined back in their original order.
                                multiplyResult = stringBuilder.toString();
                            }

                            // Because the rejoined text is parsed, an exponent suffix kept intact
                            // by the split still scales the rounded mantissa.
                            returnNum = Double.parseDouble(multiplyResult);
                        }

                        else returnNum = Double.parseDouble(multiplyResult);

                    }
                    else returnNum = Double.parseDouble("NaN");
                }
                else returnNum = Double.parseDouble("NaN");
            }
            else returnNum = Double.parseDouble("NaN");
        }
        else {
            // Same rounding as the negative-number branch above, so keep the two in step when
            // changing the precision.
            String multiplyResult = NumberStringUtils.multiplyDoubles(readNum, NumberStringUtils.readDouble(expressionField));

            if(multiplyResult.contains(".")) {
                String[] resultStringArr = multiplyResult.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                StringBuilder stringBuilder = new StringBuilder("");

                for(int i = 0 ; i < resultStringArr.length; i++) {
                    if(resultStringArr[i].matches("[0-9.]+.")) {
                        int dotLocation = resultStringArr[i].indexOf(".") + 7;
                        if(resultStringArr[i].length() > dotLocation) {
                            if(ActivityHelpers.digitAt(resultStringArr[i], dotLocation) >= 5) {
                                resultStringArr[i] = NumberStringUtils.addToParsedString(resultStringArr[i], 0.00000101);
                                resultStringArr[i] = resultStringArr[i].substring(0, dotLocation);
                            }
                            else {
                                resultStringArr[i] = resultStringArr[i].substring(0, dotLocation);
                            }
                        }
                    }

                    stringBuilder.append(resultStringArr[i]);
                    multiplyResult = stringBuilder.toString();
                }

                returnNum = Double.parseDouble(multiplyResult);
            }
            else returnNum = Double.parseDouble(multiplyResult);
        }

        return returnNum;
    }

    /**
     * Sets the text colour of keypadButton1 and the seventeen key buttons: black when darkMode is
     * true, white otherwise. All eighteen buttons must be bound before this runs.
     */
    public final void applyThemeToButtons() {
        if (darkMode) {
            keypadButton1.setTextColor(getResources().getColor(R.color.black));
            int btnColor = R.color.black;
            UnitColorUtils.applyTextColor(UCFlowvolume.this, btnColor, keyButtonOne);
            UnitColorUtils.applyTextColor(UCFlowvolume.this, btnColor, keyButtonTwo);
            UnitColorUtils.applyTextColor(UCFlowvolume.this, btnColor, keyButtonThree);
            UnitColorUtils.applyTextColor(UCFlowvolume.this, btnColor, keyButtonFour);
            UnitColorUtils.applyTextColor(UCFlowvolume.this, btnColor, keyButtonFive);
            UnitColorUtils.applyTextColor(UCFlowvolume.this, btnColor, keyButtonSix);
            UnitColorUtils.applyTextColor(UCFlowvolume.this, btnColor, keyButtonSeven);
            UnitColorUtils.applyTextColor(UCFlowvolume.this, btnColor, keyButtonEight);
            UnitColorUtils.applyTextColor(UCFlowvolume.this, btnColor, keyButtonNine);
            UnitColorUtils.applyTextColor(UCFlowvolume.this, btnColor, keyButtonTen);
            UnitColorUtils.applyTextColor(UCFlowvolume.this, btnColor, keyButtonEleven);
            UnitColorUtils.applyTextColor(UCFlowvolume.this, btnColor, keyButtonTwelve);
            UnitColorUtils.applyTextColor(UCFlowvolume.this, btnColor, keyButtonThirteen);
            UnitColorUtils.applyTextColor(UCFlowvolume.this, btnColor, keyButtonFourteen);
            UnitColorUtils.applyTextColor(UCFlowvolume.this, btnColor, keyButtonFifteen);
            UnitColorUtils.applyTextColor(UCFlowvolume.this, btnColor, keyButtonSixteen);
            UnitColorUtils.applyTextColor(UCFlowvolume.this, btnColor, keyButtonSeventeen);

            keypadButton1.setBackgroundResource(R.drawable.empty_button_night);

            keyButtonOne.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonTwo.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonThree.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonFour.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonFive.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonSix.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonSeven.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonEight.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonNine.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonTen.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonEleven.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonTwelve.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonThirteen.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonFourteen.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonFifteen.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonSixteen.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonSeventeen.setBackgroundResource(R.drawable.empty_button_night);
        }

        else {
            keypadButton1.setTextColor(getResources().getColor(R.color.white));
            int btnColor = R.color.white;
            UnitColorUtils.applyTextColor(UCFlowvolume.this, btnColor, keyButtonOne);
            UnitColorUtils.applyTextColor(UCFlowvolume.this, btnColor, keyButtonTwo);
            UnitColorUtils.applyTextColor(UCFlowvolume.this, btnColor, keyButtonThree);
            UnitColorUtils.applyTextColor(UCFlowvolume.this, btnColor, keyButtonFour);
            UnitColorUtils.applyTextColor(UCFlowvolume.this, btnColor, keyButtonFive);
            UnitColorUtils.applyTextColor(UCFlowvolume.this, btnColor, keyButtonSix);
            UnitColorUtils.applyTextColor(UCFlowvolume.this, btnColor, keyButtonSeven);
            UnitColorUtils.applyTextColor(UCFlowvolume.this, btnColor, keyButtonEight);
            UnitColorUtils.applyTextColor(UCFlowvolume.this, btnColor, keyButtonNine);
            UnitColorUtils.applyTextColor(UCFlowvolume.this, btnColor, keyButtonTen);
            UnitColorUtils.applyTextColor(UCFlowvolume.this, btnColor, keyButtonEleven);
            UnitColorUtils.applyTextColor(UCFlowvolume.this, btnColor, keyButtonTwelve);
            UnitColorUtils.applyTextColor(UCFlowvolume.this, btnColor, keyButtonThirteen);
            UnitColorUtils.applyTextColor(UCFlowvolume.this, btnColor, keyButtonFourteen);
            UnitColorUtils.applyTextColor(UCFlowvolume.this, btnColor, keyButtonFifteen);
            UnitColorUtils.applyTextColor(UCFlowvolume.this, btnColor, keyButtonSixteen);
            UnitColorUtils.applyTextColor(UCFlowvolume.this, btnColor, keyButtonSeventeen);

            keypadButton1.setBackgroundResource(R.drawable.empty_button_night);

            keyButtonOne.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonTwo.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonThree.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonFour.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonFive.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonSix.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonSeven.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonEight.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonNine.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonTen.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonEleven.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonTwelve.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonThirteen.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonFourteen.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonFifteen.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonSixteen.setBackgroundResource(R.drawable.empty_button_night);
            keyButtonSeventeen.setBackgroundResource(R.drawable.empty_button_night);
        }

    }

    /**
     * Returns today's date as text in the layout chosen by "date_format_selected_st". Any value
     * outside 0..7 returns "", and the default 3 gives dd/MM/yyyy.
     */
    public final String getFormattedDate() {
        int datePreference = prefs.getInt("date_format_selected_st", 3);

        String returnDate = "";

        // "No" fills index 0 so that months[n] matches the 1-based month number below.
        String[] months = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        Calendar calendar = Calendar.getInstance();

        int[] currentDate = new int[3];
        currentDate[0] = calendar.get(Calendar.DAY_OF_MONTH);
        currentDate[1] = calendar.get(Calendar.MONTH);
        // Calendar.MONTH counts from 0, so adding 1 makes it 1..12, both for the months array and
        // for the below-10 padding checks.
        currentDate[1] += 1;
        currentDate[2] = calendar.get(Calendar.YEAR);

        // Layouts: 0 "dd Mon yyyy", 1 "Mon dd yyyy", 2 "Mon dd,yyyy", 3 "dd/MM/yyyy", 4
        // "MM/dd/yyyy", 5 "dd.MM.yyyy", 6 "dd-MM-yyyy", 7 "yyyy-MM-dd". Day and month are
        // zero-padded to two digits, and the year is written as is.
        switch(datePreference) {
            case 0: {
                String dayString = currentDate[0] < 10 ? CalcHelpers.appendIntAsString(currentDate[0], new StringBuilder("0")) : String.valueOf(currentDate[0]);
                String dayMonth = BuilderUtils.concat(dayString, " ").append(months[currentDate[1]]).toString();
                returnDate = dayMonth + " " + currentDate[2];
                break;
            }

            case 1: {
                StringBuilder dayBuilder = new StringBuilder(months[currentDate[1]]);
                dayBuilder.append(currentDate[0] < 10 ? " 0" : " ");
                returnDate = CalcHelpers.appendIntAsString(currentDate[0], dayBuilder) + " " + currentDate[2];
                break;
            }

            case 2: {
                StringBuilder dayBuilder = new StringBuilder(months[currentDate[1]]);
                dayBuilder.append(currentDate[0] < 10 ? " 0" : " ");
                returnDate = BuilderUtils.concat(CalcHelpers.appendIntAsString(currentDate[0], dayBuilder), ",").append(currentDate[2]).toString();
                break;
            }

            case 3: {
                String dayStr = currentDate[0] < 10 ? CalcHelpers.appendIntAsString(currentDate[0], new StringBuilder("0")) : String.valueOf(currentDate[0]);
                StringBuilder monthBuilder = new StringBuilder(dayStr);
                monthBuilder.append(currentDate[1] < 10 ? "/0" : "/");
                returnDate = CalcHelpers.appendIntAsString(currentDate[1], monthBuilder) + "/" + currentDate[2];
                break;
            }

            case 4:  {
                String monString = currentDate[1] < 10 ? CalcHelpers.appendIntAsString(currentDate[1], new StringBuilder("0")) : String.valueOf(currentDate[1]);
                StringBuilder dayBuilder = new StringBuilder(monString);
                dayBuilder.append(currentDate[0] < 10 ? "/0" : "/");
                returnDate = CalcHelpers.appendIntAsString(currentDate[0], dayBuilder) + "/" + currentDate[2];
                break;
            }

            case 5: {
                String dayStr = currentDate[0] < 10 ? CalcHelpers.appendIntAsString(currentDate[0], new StringBuilder("0")) : String.valueOf(currentDate[0]);
                StringBuilder monthBuilder = new StringBuilder(dayStr);
                monthBuilder.append(currentDate[1] < 10 ? ".0" : ".");
                returnDate = CalcHelpers.appendIntAsString(currentDate[2], BuilderUtils.concat(CalcHelpers.appendIntAsString(currentDate[1], monthBuilder), "."));
                break;
            }

            case 6: {
                String dayStr = currentDate[0] < 10 ? CalcHelpers.appendIntAsString(currentDate[0], new StringBuilder("0")) : String.valueOf(currentDate[0]);
                StringBuilder monthBuilder = new StringBuilder(dayStr);
                monthBuilder.append(currentDate[1] < 10 ? "-0" : "-");
                returnDate = BuilderUtils.concat(CalcHelpers.appendIntAsString(currentDate[1], monthBuilder), "-").append(currentDate[2]).toString();
                break;
            }

            case 7: {
                String yearString = String.valueOf(currentDate[2]);
                StringBuilder monthBuilder = new StringBuilder(yearString);
                monthBuilder.append(currentDate[1] < 10 ? "-0" : "-");
                String monStr = CalcHelpers.appendIntAsString(currentDate[1], monthBuilder);
                returnDate = monStr + (currentDate[0] < 10 ? "-0" : "-") + currentDate[0];
                break;
            }

        }

        String dateTxt = CalcHelpers.appendThreeInts(currentDate[0], new StringBuilder(), "/", currentDate[1], "/", currentDate[2]);

        //Get the day of the week
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        DateTime dt;

        // A parse failure is only logged. returnDate is already set and is returned either way.
        try{
            Date date = formatter.parse(dateTxt);
            long timeMil = date.getTime();
            dt = new DateTime(timeMil);
            dt.getDayOfWeek();
        }
        catch (ParseException e) {
            e.printStackTrace();
        }

        return returnDate;
    }

    /**
     * Empties the field and recalculates, so the shown result matches the empty input.
     */
    public void allClrearbutton_push(View view) {
        playClickFeedback();
        expressionField.setText("");
        updateResult();
    }

    /**
     * Goes back to MainActivity and closes this screen. Users with the purchase flag set skip the
     * interstitial.
     */
    public void back_button(View view) {
        playClickFeedback();
        // Reloads prefs from "userdata" so the purchase flag below is read from that file.
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);

        boolean isPurchased = prefs.getBoolean("alreadypurchased_st", false);
        if(isPurchased) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        else {
            boolean showingInterAd = showInterstitialAd();
            // When an interstitial is shown, this method leaves without starting MainActivity or
            // finishing.
            if(showingInterAd) {
                return;
            }

            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * Deletes the one character just before the cursor. It does nothing at the start of the field
     * or when the field is empty.
     */
    public void backspacebutton_push(View view) {
        playClickFeedback();
        int cursorPosition = expressionField.getSelectionStart();
        int textLength = expressionField.getText().length();
        if (cursorPosition != 0 && textLength != 0) {
            // EditText.getText() returns an Editable backed by SpannableStringBuilder, so it can
            // be edited in place.
            SpannableStringBuilder text = (SpannableStringBuilder) expressionField.getText();
            int newPosition = cursorPosition - 1;
            text.replace(newPosition, cursorPosition, "");
            expressionField.setText(text);
            // setText moves the cursor, so it is put back where the deleted character was.
            expressionField.setSelection(newPosition);
            updateResult();
        }
    }

    /**
     * Inserts the divide sign from resources at the cursor and recalculates. The dot and
     * double-zero buttons work the same way.
     */
    public void dividebutton_push(View view) {
        insertAtCursor(getResources().getString(R.string.divideText));
        updateResult();
    }

    public void dotbutton_push(View view) {
        insertAtCursor(getResources().getString(R.string.decimalText));
        updateResult();
    }

    public void doublezerobutton_push(View view) {
        insertAtCursor(getResources().getString(R.string.doublezerotext));
        updateResult();
    }

    /**
     * precisionMode is set before showSelectedParameter, so that call sees the new value 8.
     */
    public void eight_para_button_push(View view) {
        precisionMode = 8;
        showSelectedParameter();
    }
}
