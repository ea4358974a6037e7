package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import app.listeners.ColorStyler;
import app.listeners.DistanceDialogClickListener;
import app.listeners.UiHelper2;

import app.util.ExportUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.joda.time.DateTime;

public class UCDisatnce extends BaseActivity {
    public Button firstKey;
    public Button actionButtonG;
    public Button actionButtonH;
    public Button actionButtonI;
    public Button actionButtonJ;
    public Button actionButtonK;
    public Button actionButtonL;
    public Button actionButtonM;
    public Button actionButtonN;
    public Button actionButtonO;
    public Button actionButtonP;
    public Button actionButtonQ;
    public Button actionButtonR;
    public Button actionButtonS;
    public Button actionButtonT;
    public Button actionButtonU;
    public SharedPreferences preferences;
    public EditText inputField;

    /**
     * In the code shown this selects the colour scheme: true gives black text on light theme_white
     * tints, false gives white text.
     */
    public boolean adsEnabled = true;
    /**
     * Slot 1 tints the favourite sheet's title and divider view, and slot 2 its two option rows.
     */
    public final ColorStateList[] buttonColorStates = new ColorStateList[3];
    /**
     * Index 0 governs the favourite sheet's title colour, and index 1 its two option rows.
     */
    public final boolean[] buttonEnabledFlags = new boolean[]{true, true};
    public float disabledAlpha = 0.85f;

    /**
     * Builds a new favourite bottom sheet on every call. Its two option rows report codes 4 and 0
     * to DistanceDialogClickListener, apart from the share sheet's 1 to 3.
     */
    public void open_fav_bottom_dialog(View view) {
        playClickFeedback();
        Dialog sheet = new Dialog(this);
        sheet.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sheet.setContentView(R.layout.bottom_favourite_setup);
        LinearLayout favouriteSetupView = (LinearLayout) sheet.findViewById(R.id.bottom_favourite_setup_linear_layout);
        LottieAnimationView favourite_lottie_anim = (LottieAnimationView) sheet.findViewById(R.id.favourite_lottie_anim);
        TextView bottom_favourite_setup_reset = (TextView) sheet.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView bottom_favourite_setup_reset_1 = (TextView) sheet.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView bottom_favourite_setup_reset_2 = (TextView) sheet.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView bottom_favourite_setup_reset_title = (TextView) sheet.findViewById(R.id.bottom_favourite_setup_reset_title);
        View favourite_setup_view = sheet.findViewById(R.id.favourite_setup_view);
        bottom_favourite_setup_reset_1.setBackgroundTintList(buttonColorStates[2]);
        bottom_favourite_setup_reset_2.setBackgroundTintList(buttonColorStates[2]);
        bottom_favourite_setup_reset_title.setBackgroundTintList(buttonColorStates[1]);
        favourite_setup_view.setBackgroundTintList(buttonColorStates[1]);
        if (adsEnabled) {
            int blackColor = getResources().getColor(R.color.black);
            bottom_favourite_setup_reset.setTextColor(blackColor);
            favouriteSetupView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList black = ColorStateList.valueOf(getResources().getColor(R.color.black));
            // With the light scheme a false flag leaves that text at its layout colour. The dark
            // scheme below uses black instead.
            if (this.buttonEnabledFlags[0]) {
                bottom_favourite_setup_reset_title.setTextColor(black);

            }
            if (this.buttonEnabledFlags[1]) {
                bottom_favourite_setup_reset_1.setTextColor(black);
                bottom_favourite_setup_reset_2.setTextColor(black);

            }
        } else {
            getResources().getColor(R.color.white);
            ColorStateList black = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList whiteTint = ColorStyler.distanceColorStateList(this, R.color.white);

            // In the dark scheme, enabled parts get whiteTint and disabled ones black.
            if (this.buttonEnabledFlags[0]) {
                bottom_favourite_setup_reset_title.setTextColor(whiteTint);
            } else {
                bottom_favourite_setup_reset_title.setTextColor(black);
            }
            if (this.buttonEnabledFlags[1]) {
                bottom_favourite_setup_reset_2.setTextColor(whiteTint);
                bottom_favourite_setup_reset_1.setTextColor(whiteTint);
            } else {
                bottom_favourite_setup_reset_2.setTextColor(black);
                bottom_favourite_setup_reset_1.setTextColor(black);
            }
        }
        bottom_favourite_setup_reset_1.setOnClickListener(new DistanceDialogClickListener(this, sheet, 4));
        bottom_favourite_setup_reset_2.setOnClickListener(new DistanceDialogClickListener(this, sheet, 0));

        // Cycle through the four animations, one step per opening
        int index = this.preferences.getInt("favourite_setup_random_anim_st", 0) + 1;
        // The stored counter wraps from 3 to 0. With nothing saved yet (default 0), the first
        // opening shows animation 2, then 3, 4, 1 and around again.
        if (index > 3) {
            index = 0;
        }
        pt0.o(preferences, "favourite_setup_random_anim_st", index);

        // A negative stored value matches no case and leaves the animation view as the layout set
        // it.
        switch (index) {
            case 0:
                favourite_lottie_anim.setAnimation(R.raw.animation_lottie_1);
                break;
            case 1:
                favourite_lottie_anim.setAnimation(R.raw.animation_lottie_2);
                break;
            case 2:
                favourite_lottie_anim.setAnimation(R.raw.animation_lottie_3);
                break;
            case 3:
                favourite_lottie_anim.setAnimation(R.raw.animation_lottie_4);
                break;
        }

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, content height, the same size
        // the share sheet sets by name.
        Window window = CalcHelpers.showDialogWindow(sheet, -1, -2);
        WindowManager.LayoutParams params = CalcHelpers.setDialogBackground(0, window, sheet);
        // The animation style and bottom gravity are set on the window the helpers return.
        params.windowAnimations = R.style.DialogAnimation;
        sheet.getWindow().setGravity(Gravity.BOTTOM);


    }


    /**
     * Share chooser: the text, image and PDF rows report codes 1, 2 and 3, and each listener is
     * also handed the dialog.
     */
    public void share_text_image_pdf(View parent) {
        playClickFeedback();
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);
        LinearLayout share_main_layout = (LinearLayout) dialog.findViewById(R.id.share_main_layout);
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
        // Only the light scheme recolours this sheet. Otherwise every view keeps its layout
        // colours.
        if (adsEnabled) {
            share_main_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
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
        text_share_layout.setOnClickListener(new DistanceDialogClickListener(this, dialog, 1));
        image_share_layout.setOnClickListener(new DistanceDialogClickListener(this, dialog, 2));
        pdf_share_layout.setOnClickListener(new DistanceDialogClickListener(this, dialog, 3));
        dialog.show();
        // Size, background, animation and gravity are applied to the window after show(). The
        // sheet spans the full width and wraps its content height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = CalcHelpers.setDialogBackground(0, dialog.getWindow(), dialog);
        params.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

    }

    // Multiplies the entered value by the given factor; numeric parts are rounded to six decimals.
    // Any expression other than a single leading minus sign gives NaN.
    public final Double evaluate(Double other) {
        String field = this.inputField.getText().toString();
        double result;
        // Plain number, multiplied directly. The last branch repeats this calculation for a lone
        // leading minus, so a change here must be made there too.
        if (!field.contains("÷") && !field.contains("×") && !field.contains("+") && !field.contains("-")) {
            String product = UiHelper2.multiplyDoubles(other, UiHelper2.readDouble(inputField));
            // A product without a dot, such as "12", is parsed unchanged.
            if (!product.contains(".")) {
                result = Double.parseDouble(product);
            } else {
                // Splits between runs of digits or dots and anything else. "1.23456789E-5" becomes
                // "1.23456789", "E", "-", "5", so only the mantissa gets rounded and the exponent
                // survives.
                String[] splitFragments = product.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                StringBuilder value = new StringBuilder("");
                for (int i = 0; i < splitFragments.length; i++) {
                    // The pattern needs at least two characters, so one-character pieces such as
                    // "E", "-" or a one-digit exponent pass through untouched.
                    if (splitFragments[i].matches("[0-9.]+.")) {
                        // pos is just past the sixth decimal. A piece with six decimals or fewer
                        // is kept as it is.
                        int pos = splitFragments[i].indexOf(".") + 7;
                        if (splitFragments[i].length() > pos) {
                            int digit = ActivityHelpers.digitAt(splitFragments[i], pos);
                            // Half-up rounding on the seventh decimal: "3.14159265" has a 6 there,
                            // so 0.00000101 is added to give 3.14159366, which is cut to
                            // "3.141594". Below 5 the tail is simply cut, so "2.0000004" becomes
                            // "2.000000".
                            if (digit >= 5) {
                                String res = UiHelper2.addToParsedString(splitFragments[i], 0.00000101);
                                splitFragments[i] = res;
                                splitFragments[i] = res.substring(0, pos);
                            } else {
                                splitFragments[i] = splitFragments[i].substring(0, pos);
                            }
                        }
                    }
                    value.append(splitFragments[i]);
                }
                result = Double.parseDouble(new String(value));
            }
        } else if (!field.contains("-") || field.contains("÷") || field.contains("×") || field.contains("+") || field.indexOf("-") != 0 || field.substring(1).contains("-")) {
            result = Double.parseDouble("NaN");
        } else {
            // The leading "-" of the product splits off as its own piece, so the digits after it
            // are rounded exactly like a positive value.
            String product = UiHelper2.multiplyDoubles(other, UiHelper2.readDouble(inputField));
            if (!product.contains(".")) {
                result = Double.parseDouble(product);
            } else {
                String[] splitFragments = product.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
                StringBuilder value = new StringBuilder("");
                for (int i = 0; i < splitFragments.length; i++) {
                    if (splitFragments[i].matches("[0-9.]+.")) {
                        int pos = splitFragments[i].indexOf(".") + 7;
                        if (splitFragments[i].length() > pos) {
                            int digit = ActivityHelpers.digitAt(splitFragments[i], pos);
                            if (digit >= 5) {
                                String res = UiHelper2.addToParsedString(splitFragments[i], 0.00000101);
                                splitFragments[i] = res;
                                splitFragments[i] = res.substring(0, pos);
                            } else {
                                splitFragments[i] = splitFragments[i].substring(0, pos);
                            }
                        }
                    }
                    value.append(splitFragments[i]);
                }
                result = Double.parseDouble(new String(value));
            }
        }
        return result;
    }

    /**
     * Only the text colour depends on the scheme. The background drawable is the same for both and
     * is applied last, to the first key and all fifteen action keys.
     */
    public final void applyButtonTheme() {
        if (this.adsEnabled) {
            this.firstKey.setTextColor(this.getResources().getColor(R.color.black));
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonG);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonH);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonI);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonJ);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonK);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonL);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonM);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonN);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonO);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonP);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonQ);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonR);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonS);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonT);
            ColorStyler.setDistanceButtonColor(this, R.color.black, this.actionButtonU);
        } else {
            this.firstKey.setTextColor(this.getResources().getColor(R.color.white));
            ColorStyler.setDistanceButtonColor(this, R.color.white, this.actionButtonG);
            ColorStyler.setDistanceButtonColor(this, R.color.white, this.actionButtonH);
            ColorStyler.setDistanceButtonColor(this, R.color.white, this.actionButtonI);
            ColorStyler.setDistanceButtonColor(this, R.color.white, this.actionButtonJ);
            ColorStyler.setDistanceButtonColor(this, R.color.white, this.actionButtonK);
            ColorStyler.setDistanceButtonColor(this, R.color.white, this.actionButtonL);
            ColorStyler.setDistanceButtonColor(this, R.color.white, this.actionButtonM);
            ColorStyler.setDistanceButtonColor(this, R.color.white, this.actionButtonN);
            ColorStyler.setDistanceButtonColor(this, R.color.white, this.actionButtonO);
            ColorStyler.setDistanceButtonColor(this, R.color.white, this.actionButtonP);
            ColorStyler.setDistanceButtonColor(this, R.color.white, this.actionButtonQ);
            ColorStyler.setDistanceButtonColor(this, R.color.white, this.actionButtonR);
            ColorStyler.setDistanceButtonColor(this, R.color.white, this.actionButtonS);
            ColorStyler.setDistanceButtonColor(this, R.color.white, this.actionButtonT);
            ColorStyler.setDistanceButtonColor(this, R.color.white, this.actionButtonU);
        }
        this.firstKey.setBackgroundResource(R.drawable.empty_button_night);
        this.actionButtonG.setBackgroundResource(R.drawable.empty_button_night);
        this.actionButtonH.setBackgroundResource(R.drawable.empty_button_night);
        this.actionButtonI.setBackgroundResource(R.drawable.empty_button_night);
        this.actionButtonJ.setBackgroundResource(R.drawable.empty_button_night);
        this.actionButtonK.setBackgroundResource(R.drawable.empty_button_night);
        this.actionButtonL.setBackgroundResource(R.drawable.empty_button_night);

        this.actionButtonM.setBackgroundResource(R.drawable.empty_button_night);
        this.actionButtonN.setBackgroundResource(R.drawable.empty_button_night);
        this.actionButtonO.setBackgroundResource(R.drawable.empty_button_night);
        this.actionButtonP.setBackgroundResource(R.drawable.empty_button_night);
        this.actionButtonQ.setBackgroundResource(R.drawable.empty_button_night);
        this.actionButtonR.setBackgroundResource(R.drawable.empty_button_night);
        this.actionButtonS.setBackgroundResource(R.drawable.empty_button_night);
        this.actionButtonT.setBackgroundResource(R.drawable.empty_button_night);
        this.actionButtonU.setBackgroundResource(R.drawable.empty_button_night);
    }

    // Formats today's date in the format chosen in the settings
    public final String todayDateText() {
        // The format code defaults to 3, day/month/year with slashes. A code outside 0 to 7
        // matches no case and returns an empty string.
        int format = this.preferences.getInt("date_format_selected_st", 3);
        // Index 0 is filler so the 1-based month can index this array directly.
        String[] monthNames = new String[]{"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR. MONTH counts from 0, hence
        // the +1 below.
        int day = calendar.get(5);
        int month = calendar.get(2) + 1;
        int year = calendar.get(1);
        String format2 = "";
        // Day and numeric month are zero-padded to two digits in every format. 3 is dd/MM/yyyy, 4
        // MM/dd/yyyy and 7 yyyy-MM-dd, while 0 to 2 use the short month name.
        switch (format) {
            case 0: {
                String mon = ExportUtils.k(day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day), " ").append(monthNames[month]).toString();
                format2 = mon + " " + String.valueOf(year);
                break;
            }
            case 1: {
                String mon = monthNames[month];
                StringBuilder day2 = new StringBuilder();
                day2.append(mon);
                if (day < 10) {
                    day2.append(" 0");
                } else {
                    day2.append(" ");
                }
                String str = CalcHelpers.appendIntAsString(day, day2);
                format2 = str + " " + String.valueOf(year);
                break;
            }
            case 2: {
                String mon = monthNames[month];
                StringBuilder day3 = new StringBuilder();
                day3.append(mon);
                if (day < 10) {
                    day3.append(" 0");
                } else {
                    day3.append(" ");
                }
                String str = CalcHelpers.appendIntAsString(day, day3);
                String str1 = ExportUtils.k(str, ",").toString();
                format2 = str1 + String.valueOf(year);
                break;
            }
            case 3: {
                String date = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
                StringBuilder month0 = new StringBuilder();
                month0.append(date);
                if (month < 10) {
                    month0.append("/0");
                } else {
                    month0.append("/");
                }
                format2 = CalcHelpers.appendIntAsString(month, month0).toString() + "/" + String.valueOf(year);
                break;
            }
            case 4: {
                String mon = month < 10 ? CalcHelpers.appendIntAsString(month, new StringBuilder("0")) : String.valueOf(month);
                StringBuilder day4 = new StringBuilder();
                day4.append(mon);
                if (day < 10) {
                    day4.append("/0");
                } else {
                    day4.append("/");
                }
                String str1 = CalcHelpers.appendIntAsString(day, day4);
                format2 = str1 + "/" + String.valueOf(year);
                break;
            }
            case 5: {
                String dayText = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
                StringBuilder month1 = new StringBuilder();
                month1.append(dayText);
                if (month < 10) {
                    month1.append(".0");
                } else {
                    month1.append(".");
                }
                String str1 = CalcHelpers.appendIntAsString(month, month1);
                format2 = CalcHelpers.appendIntAsString(year, ExportUtils.k(str1, "."));
                break;
            }
            case 6: {
                String dayText = day < 10 ? CalcHelpers.appendIntAsString(day, new StringBuilder("0")) : String.valueOf(day);
                StringBuilder day5 = new StringBuilder();
                day5.append(dayText);
                if (month < 10) {
                    day5.append("-0");
                } else {
                    day5.append("-");
                }
                String str1 = CalcHelpers.appendIntAsString(month, day5);
                String str = ExportUtils.k(str1, "-").toString();
                format2 = str + String.valueOf(year);
                break;
            }
            case 7: {
                String mon = String.valueOf(year);
                StringBuilder str2 = new StringBuilder();
                str2.append(mon);
                if (month < 10) {
                    str2.append("-0");
                } else {
                    str2.append("-");
                }
                String str1 = CalcHelpers.appendIntAsString(month, str2);
                StringBuilder date = new StringBuilder();
                date.append(str1);
                if (day < 10) {
                    date.append("-0");
                } else {
                    date.append("-");
                }
                String date0 = String.valueOf(day);
                date = date.append(date0);
                format2 = date.toString();
                break;
            }
        }

        String dateText = CalcHelpers.appendThreeInts(day, new StringBuilder(), "/", month, "/", year);
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            long millis = dateFormat.parse(dateText).getTime();
            new DateTime(millis).getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return format2;
    }

    public void allClrearbutton_push(View view) {
        this.playClickFeedback();
        String field0 = "";
        this.inputField.setText(field0);
        // Clearing runs convert() at once so the outputs follow the empty field.
        this.convert();
    }

    public void back_button(View view) {
        this.playClickFeedback();
        // Preferences are re-read from "userdata" in mode 0 (private) and replace the field, so
        // later reads in this activity use this instance.
        SharedPreferences preferences0 = this.getSharedPreferences("userdata", 0);
        this.preferences = preferences0;
        boolean preferences1 = preferences0.getBoolean("alreadypurchased_st", false);

        // Purchased users go straight back. Everyone else passes through interceptBack first.
        if (preferences1) {
            Intent intent = new Intent(this, MainActivity.class);
            this.startActivity(intent);
            this.finish();
        } else {

            // A true result means interceptBack has taken over, so no navigation happens here.
            if (this.interceptBack()) {
                return;
            }
            // Both paths start MainActivity and finish, so this screen does not stay on the back
            // stack.
            Intent intent = new Intent(this, MainActivity.class);
            this.startActivity(intent);
            this.finish();
        }
    }


}
