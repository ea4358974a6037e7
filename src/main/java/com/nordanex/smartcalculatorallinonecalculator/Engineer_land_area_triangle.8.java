package com.nordanex.smartcalculatorallinonecalculator;

import app.text.TextJoiner;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;

import app.listeners.LandAreaActionListener;
import app.listeners.ScrollBottomRunnable;
import app.listeners.SettingsRedirectListener;
import app.listeners.ViewUtils;
import app.listeners.CalcHelpers;

import app.util.ExportUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.joda.time.DateTime;

/**
 * Screen for the triangle land-area calculator; it also builds the pro upgrade sheet and formats
 * today's date per the user's setting.
 */
public class Engineer_land_area_triangle extends BaseActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Read without a null check by getFormattedDate, so it must be assigned first.
     */
    public SharedPreferences preferences;
    public boolean lightTheme = true;
    /**
     * Only entries 1 and 2 are read here, and they must be filled before the pro sheet is shown.
     */
    public final ColorStateList[] tintStates = new ColorStateList[3];
    /**
     * Entry 0 drives the cancel button and plan label text, entry 1 the upgrade button and title
     * text.
     */
    public final boolean[] tintFlags = {true, true};

    /**
     * Only values containing a dot are reformatted; whole numbers come back unchanged, and null
     * throws from contains.
     */
    public final String cleanKey(String numberWithDot) {
        if (numberWithDot.contains(".")) {
            String formatted = CalcHelpers.formatNumber(numberWithDot, CalcHelpers.createDecimalFormat("#", 4));
            return formatted;
        }
        return numberWithDot;
    }

    /**
     * Builds and shows the pro sheet at the bottom of the screen, tinted and colored to match the
     * current theme.
     */
    public final void showProBottomSheet() {
        final Dialog dialog = new Dialog(Engineer_land_area_triangle.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_pro_version);
        TextView subscriptionTitle = dialog.findViewById(R.id.bottom_pro_title_text);
        TextView planLabel = dialog.findViewById(R.id.bottom_pro_plan_text);
        subscriptionTitle.setBackgroundTintList(tintStates[2]);
        planLabel.setBackgroundTintList(tintStates[1]);
        TextView upgradeNowBtn = dialog.findViewById(R.id.bottom_pro_text_button_0);
        TextView cancelLaterBtn = dialog.findViewById(R.id.bottom_pro_text_button_1);
        upgradeNowBtn.setBackgroundTintList(tintStates[2]);
        cancelLaterBtn.setBackgroundTintList(tintStates[1]);
        ImageView[] listIcons = new ImageView[8];
        listIcons[0] = dialog.findViewById(R.id.bottom_pro_image_0);
        listIcons[1] = dialog.findViewById(R.id.bottom_pro_image_1);
        listIcons[2] = dialog.findViewById(R.id.bottom_pro_image_2);
        listIcons[3] = dialog.findViewById(R.id.bottom_pro_image_3);
        listIcons[4] = dialog.findViewById(R.id.bottom_pro_image_4);
        listIcons[5] = dialog.findViewById(R.id.bottom_pro_image_5);
        listIcons[6] = dialog.findViewById(R.id.bottom_pro_image_6);
        listIcons[7] = dialog.findViewById(R.id.bottom_pro_image_7);
        // The first five icons take the title tint, the rest the plan tint
        for (int index = 0; index < listIcons.length; index++) {
            ColorStateList color;
            if (index <= 4) {
                color = tintStates[2];
            } else {
                color = tintStates[1];
            }
            listIcons[index].setImageTintList(color);
        }
        TextView listItem0 = dialog.findViewById(R.id.bottom_pro_text_0);
        TextView listItem1 = dialog.findViewById(R.id.bottom_pro_text_1);
        TextView listItem2 = dialog.findViewById(R.id.bottom_pro_text_2);
        TextView listItem3 = dialog.findViewById(R.id.bottom_pro_text_3);
        TextView listItem4 = dialog.findViewById(R.id.bottom_pro_text_4);
        TextView listItem5 = dialog.findViewById(R.id.bottom_pro_text_5);
        TextView listItem6 = dialog.findViewById(R.id.bottom_pro_text_6);
        TextView listItem7 = dialog.findViewById(R.id.bottom_pro_text_7);
        // In the light theme a cleared tint flag sets no text color, so those views keep the
        // layout's color; the dark theme sets black explicitly instead.
        if (lightTheme) {
            int textColor = getResources().getColor(R.color.black);
            LinearLayout bottomSheetPro = dialog.findViewById(R.id.bottom_pro_linear_layout);
            bottomSheetPro.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            listItem0.setTextColor(textColor);
            listItem1.setTextColor(textColor);
            listItem2.setTextColor(textColor);
            listItem3.setTextColor(textColor);
            listItem4.setTextColor(textColor);
            listItem5.setTextColor(textColor);
            listItem6.setTextColor(textColor);
            listItem7.setTextColor(textColor);
            ColorStateList blackList = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (tintFlags[0]) {
                cancelLaterBtn.setTextColor(blackList);
                planLabel.setTextColor(blackList);
            }
            if (tintFlags[1]) {
                upgradeNowBtn.setTextColor(blackList);
                subscriptionTitle.setTextColor(blackList);
            }
        } else {
            int textColor = getResources().getColor(R.color.white);
            LinearLayout bottomSheetPro = dialog.findViewById(R.id.bottom_pro_linear_layout);
            bottomSheetPro.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
            listItem0.setTextColor(textColor);
            listItem1.setTextColor(textColor);
            listItem2.setTextColor(textColor);
            listItem3.setTextColor(textColor);
            listItem4.setTextColor(textColor);
            listItem5.setTextColor(textColor);
            listItem6.setTextColor(textColor);
            listItem7.setTextColor(textColor);
            // In the dark theme a cleared flag falls back to black text.
            ColorStateList blackList = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList whiteList = ViewUtils.landAreaTriangleColorStates(Engineer_land_area_triangle.this, R.color.white);
            if (tintFlags[0]) {
                cancelLaterBtn.setTextColor(whiteList);
                planLabel.setTextColor(whiteList);
            } else {
                cancelLaterBtn.setTextColor(blackList);
                planLabel.setTextColor(blackList);
            }
            if (tintFlags[1]) {
                upgradeNowBtn.setTextColor(whiteList);
                subscriptionTitle.setTextColor(whiteList);
            } else {
                upgradeNowBtn.setTextColor(blackList);
                subscriptionTitle.setTextColor(blackList);
            }
        }
        // The date shown in the sheet is three days after today, formatted in the device locale.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, 3);
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        String traceDateProText = sdf.format(c.getTime());
        // The date is appended to the layout's text; each call builds a new dialog, so it is never
        // appended twice.
        listItem6.setText(listItem6.getText().toString() + " : " + traceDateProText);
        SharedPreferences sharedPreferences = getSharedPreferences("userdata", MODE_PRIVATE);
        // With no stored price the line reads "Offline" in place of an amount.
        listItem7.setText(TextJoiner.join("Starting ", traceDateProText, " : ", sharedPreferences.getString("subscription_price_st", "Offline"),
                " / Year"));
        upgradeNowBtn.setOnClickListener(new LandAreaActionListener(Engineer_land_area_triangle.this, dialog, 4));
        cancelLaterBtn.setOnClickListener(new SettingsRedirectListener(Engineer_land_area_triangle.this, dialog, sharedPreferences, 4));
        LottieAnimationView lottieAnim = dialog.findViewById(R.id.bottom_pro_lottie_anim);
        // The stored index advances once per display and wraps after 2, so repeated openings
        // rotate through three animations; with no stored value the first sheet shows index 1.
        int animSelectionTrace = sharedPreferences.getInt("pro_bottom_random_anim_st", 0);
        animSelectionTrace = animSelectionTrace + 1;
        if (animSelectionTrace > 2) {
            animSelectionTrace = 0;
        }
        // The index is saved before it is used, so the next opening continues from the animation
        // shown now even if this sheet is dismissed at once.
        pt0.o(sharedPreferences, "pro_bottom_random_anim_st", animSelectionTrace);
        // Only 0 to 2 pick an animation; a stored value below -1 matches no case and leaves the
        // layout's own animation.
        switch (animSelectionTrace) {
            case 0:
                lottieAnim.setAnimation(R.raw.animation_lottie_5);
                break;
            case 1:
                lottieAnim.setAnimation(R.raw.animation_lottie_6);
                break;
            case 2:
                lottieAnim.setAnimation(R.raw.animation_lottie_7);
                break;
        }
        CalcHelpers.windowAttributes(0, CalcHelpers.showDialogWindow(dialog, -1, -2), dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        ScrollView scrollView = dialog.findViewById(R.id.bottom_pro_scroll_view);
        // Scrolling waits one second on the main thread so the dialog is laid out before it moves.
        new Handler(Looper.getMainLooper()).postDelayed(new ScrollBottomRunnable(scrollView, 1), 1000L);
    }

    public final String getFormattedDate() {
        // The stored index picks one of eight layouts (0 to 7); when nothing is stored, 3 gives
        // the day/month/year form.
        int format = preferences.getInt("date_format_selected_st", 3);
        // Slot 0 is filler so the one-based month indexes the table directly.
        String[] months = new String[]{"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        Calendar c = Calendar.getInstance();
        int[] dates = new int[]{
                c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.MONTH) + 1,
                c.get(Calendar.YEAR)
        };
        int day = dates[0];
        int month = dates[1];
        int year = dates[2];
        String dateText = "";
        switch (format) {
            case 0: {
                // A leading 0 keeps the day two digits wide, so day 5 prints as 05.
                String d = day < 10 ? CalcHelpers.appendNumber(day, new StringBuilder("0")) : String.valueOf(day);
                String dayMonth = ExportUtils.builderOf(d, " ").append(months[month]).toString();
                dateText = dayMonth + " " + String.valueOf(year);
                break;
            }
            case 1: {
                StringBuilder monthDay = new StringBuilder();
                monthDay.append(months[month]);
                if (day < 10) {
                    monthDay.append(" 0");
                } else {
                    monthDay.append(" ");
                }
                dateText = CalcHelpers.appendNumber(day, monthDay) + " " + String.valueOf(year);
                break;
            }
            case 2: {
                StringBuilder monthDay = new StringBuilder();
                monthDay.append(months[month]);
                if (day < 10) {
                    monthDay.append(" 0");
                } else {
                    monthDay.append(" ");
                }
                dateText = ExportUtils.builderOf(CalcHelpers.appendNumber(day, monthDay), ",").append(String.valueOf(year)).toString();
                break;
            }
            case 3: {
                StringBuilder dme = new StringBuilder();
                dme.append(day < 10 ? CalcHelpers.appendNumber(day, new StringBuilder("0")) : String.valueOf(day));
                // The zero goes with the separator, so month 3 after day 5 gives 05/03.
                if (month < 10) {
                    dme.append("/0");
                } else {
                    dme.append("/");
                }
                dateText = CalcHelpers.appendNumber(month, dme) + "/" + String.valueOf(year);
                break;
            }
            case 4: {
                StringBuilder mdy = new StringBuilder();
                mdy.append(month < 10 ? CalcHelpers.appendNumber(month, new StringBuilder("0")) : String.valueOf(month));
                if (day < 10) {
                    mdy.append("/0");
                } else {
                    mdy.append("/");
                }
                dateText = CalcHelpers.appendNumber(day, mdy) + "/" + String.valueOf(year);
                break;
            }
            case 5: {
                StringBuilder dmy = new StringBuilder();
                dmy.append(day < 10 ? CalcHelpers.appendNumber(day, new StringBuilder("0")) : String.valueOf(day));
                if (month < 10) {
                    dmy.append(".0");
                } else {
                    dmy.append(".");
                }
                dateText = CalcHelpers.appendNumber(year, ExportUtils.builderOf(CalcHelpers.appendNumber(month, dmy), "."));
                break;
            }
            case 6: {
                StringBuilder dm = new StringBuilder();
                dm.append(day < 10 ? CalcHelpers.appendNumber(day, new StringBuilder("0")) : String.valueOf(day));
                if (month < 10) {
                    dm.append("-0");
                } else {
                    dm.append("-");
                }
                dateText = ExportUtils.builderOf(CalcHelpers.appendNumber(month, dm), "-").append(String.valueOf(year)).toString();
                break;
            }
            case 7: {
                StringBuilder ym = new StringBuilder();
                // Year comes first here, so the parts sort in date order as text.
                ym.append(String.valueOf(year));
                if (month < 10) {
                    ym.append("-0");
                } else {
                    ym.append("-");
                }
                StringBuilder ymd = new StringBuilder();
                ymd.append(CalcHelpers.appendNumber(month, ym));
                if (day < 10) {
                    ymd.append("-0");
                } else {
                    ymd.append("-");
                }
                // The day is not padded on its own; the "-0" above has already padded it.
                dateText = ymd.append(String.valueOf(day)).toString();
                break;
            }
            // Any other stored index returns an empty string.
            default:
                dateText = "";
                break;
        }
        String shortDate = CalcHelpers.appendDate(day, new StringBuilder(), "/", month, "/", year);
        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            long dateMillis = sdf.parse(shortDate).getTime();
            new DateTime(dateMillis).getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateText;
    }
}
