package com.nordanex.smartcalculatorallinonecalculator;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.pt0;

import app.listeners.BrickWorkDialogActionListener;
import app.listeners.CalcHelpers;
import app.listeners.ScrollToBottomTask13;
import app.listeners.SettingsRedirectListener;
import app.listeners.ViewUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;

/**
 * Brick work calculator screen. Every edit to an input clears the shown results, and the value in
 * input 15 is kept in the "userdata" preferences.
 */
public class Engineer_brick_work extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    public SharedPreferences prefs;

    public TableLayout allNumberButtonTable;

    public TextView resultView;

    public boolean alreadyPurchased = false;

    public boolean isLightTheme = true;

    public int focusedIndex = 0;

    public boolean compactMode = true;

    /**
     * Slots 19 to 24, along with resultView, are blanked on every keypad edit and on all-clear.
     */
    public final TextView[] resultViews = new TextView[28];

    /**
     * Index 15 holds the mortar dry volume ratio. All-clear never empties it, and it is written to
     * preferences whenever it is edited while focused.
     */
    public final EditText[] inputFields = new EditText[16];

    public Double costValue = 0.0;

    public Double multiplier = 1.1;

    public Double area = 0.0;

    public Double volume = 0.0;

    public Double quantity = 0.0;

    public Double totalCost = 0.0;

    public boolean hasResult = false;

    public int selectedPosition = 0;

    public final ColorStateList[] tintLists = new ColorStateList[3];
    public final int[] colorIds = new int[3];

    public final boolean[] flags = {true, true};

    public int pressCount = 0;
    public int repeatCount = 0;

    public int animDuration = 50;
    public float dimAlpha = 0.85f;


    /**
     * Inserts text at the cursor of the focused input and passes the whole field through
     * convertNumbers. If no input has focus, focusedIndex keeps its last value, which starts at 0.
     * If more than one reports focus, the last one found wins.
     */
    public final void insertText(String text) {
        playClickFeedback();

        for (int i = 0; i < inputFields.length; i++) {
            EditText field = inputFields[i];
            if (field.isFocused()) {
                // Get the focused EditText
                focusedIndex = i;
            }
        }

        // Retrieve the current text
        String editText_saved_text = inputFields[focusedIndex].getText().toString();

        // Split the text based on the current cursor position
        int cursorPosition = inputFields[focusedIndex].getSelectionStart();
        // Only selectionStart is used, so any selected text is kept and the new text goes in front
        // of it.
        String textBeforeCursor = editText_saved_text.substring(0, cursorPosition);
        String textAfterCursor = editText_saved_text.substring(cursorPosition);

        // Append the button's text at the cursor position
        inputFields[focusedIndex].setText(String.format("%s%s%s", textBeforeCursor, text, textAfterCursor));


        String isConverted = (inputFields[focusedIndex].getText().toString());

        String result = convertNumbers(isConverted);

        // Because this second setText comes after the conversion, the cursor is then put at the
        // end, not left at the insertion point.
        inputFields[focusedIndex].setText(result);

        // Move the cursor to the end
        inputFields[focusedIndex].setSelection(inputFields[focusedIndex].length());



        // Clear the results
        resultView.setText("");
        // These outputs were computed from the old inputs, so they are cleared rather than left
        // out of step with the edited text.
        resultViews[19].setText("");
        resultViews[20].setText("");
        resultViews[21].setText("");
        resultViews[22].setText("");
        resultViews[23].setText("");
        resultViews[24].setText("");
        // Compact mode clears a different set of fields
        if (compactMode) {
            inputFields[3].setText("");
        } else if (!compactMode) {
            inputFields[0].setText("");
            inputFields[1].setText("");
            inputFields[2].setText("");
        }

        // This runs after the conversion, so the stored ratio matches what the field shows. prefs
        // must already be assigned when this runs.
        if (inputFields[15].isFocused()) {
            // Save the mortar dry volume ratio
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("mortar_dry_vol_ratio_st", inputFields[15].getText().toString());
            editor.apply();  // Save changes
        }

    }


    @Override
    public final void onNothingSelected(AdapterView<?> parentView) {
    }


    /**
     * Builds a new bottom-sheet dialog on each call. Appending to text 6 therefore never piles up
     * across calls.
     */
    public final void showProDialog() {
        Dialog dialog;
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_pro_version);


        TextView bottom_pro_title_text, bottom_pro_plan_text;
        bottom_pro_title_text = dialog.findViewById(R.id.bottom_pro_title_text);
        bottom_pro_plan_text = dialog.findViewById(R.id.bottom_pro_plan_text);
        // tintLists[2] colours the title, the "more" button and images 0 to 4. tintLists[1]
        // colours the plan text, the monthly/yearly button and images 5 to 7.
        bottom_pro_title_text.setBackgroundTintList(tintLists[2]);
        bottom_pro_plan_text.setBackgroundTintList(tintLists[1]);

        TextView text_more = dialog.findViewById(R.id.bottom_pro_text_button_0);
        TextView monthly_yearly = dialog.findViewById(R.id.bottom_pro_text_button_1);
        text_more.setBackgroundTintList(tintLists[2]);
        monthly_yearly.setBackgroundTintList(tintLists[1]);

        // 1. Get all ImageViews into an array
        ImageView[] images = new ImageView[]{
                (ImageView) dialog.findViewById(R.id.bottom_pro_image_0),
                (ImageView) dialog.findViewById(R.id.bottom_pro_image_1),
                (ImageView) dialog.findViewById(R.id.bottom_pro_image_2),
                (ImageView) dialog.findViewById(R.id.bottom_pro_image_3),
                (ImageView) dialog.findViewById(R.id.bottom_pro_image_4),
                (ImageView) dialog.findViewById(R.id.bottom_pro_image_5),
                (ImageView) dialog.findViewById(R.id.bottom_pro_image_6),
                (ImageView) dialog.findViewById(R.id.bottom_pro_image_7)
        };

        // 2. Loop through and apply the tints
        for (int i = 0; i < images.length; i++) {
            if (i <= 4) {
                // First 5 images
                images[i].setImageTintList(tintLists[2]);
            } else {
                // Remaining 3 images
                images[i].setImageTintList(tintLists[1]);
            }
        }


        TextView pro_bottom_text_0, pro_bottom_text_1, pro_bottom_text_2, pro_bottom_text_3, pro_bottom_text_4, pro_bottom_text_5, pro_bottom_text_6, pro_bottom_text_7;
        pro_bottom_text_0 = dialog.findViewById(R.id.bottom_pro_text_0);
        pro_bottom_text_1 = dialog.findViewById(R.id.bottom_pro_text_1);
        pro_bottom_text_2 = dialog.findViewById(R.id.bottom_pro_text_2);
        pro_bottom_text_3 = dialog.findViewById(R.id.bottom_pro_text_3);
        pro_bottom_text_4 = dialog.findViewById(R.id.bottom_pro_text_4);
        pro_bottom_text_5 = dialog.findViewById(R.id.bottom_pro_text_5);
        pro_bottom_text_6 = dialog.findViewById(R.id.bottom_pro_text_6);
        pro_bottom_text_7 = dialog.findViewById(R.id.bottom_pro_text_7);

        ColorStateList n = null;

        //Is theme is light or black
        if (isLightTheme) {
            int textColor = getResources().getColor(R.color.black);
            dialog.findViewById(R.id.bottom_pro_linear_layout).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            pro_bottom_text_0.setTextColor(textColor);
            pro_bottom_text_1.setTextColor(textColor);
            pro_bottom_text_2.setTextColor(textColor);
            pro_bottom_text_3.setTextColor(textColor);
            pro_bottom_text_4.setTextColor(textColor);
            pro_bottom_text_5.setTextColor(textColor);
            pro_bottom_text_6.setTextColor(textColor);
            pro_bottom_text_7.setTextColor(textColor);

            n = ColorStateList.valueOf(getResources().getColor(R.color.black));
            // In the light theme, a false flag leaves that pair with the layout's own text colour.
            if (flags[0]) {
                monthly_yearly.setTextColor(n);
                bottom_pro_plan_text.setTextColor(n);
            }
            if (flags[1]) {
                text_more.setTextColor(n);
                bottom_pro_title_text.setTextColor(n);
            }
        } else {
            int textColor = getResources().getColor(R.color.white);
            dialog.findViewById(R.id.bottom_pro_linear_layout).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
            pro_bottom_text_0.setTextColor(textColor);
            pro_bottom_text_1.setTextColor(textColor);
            pro_bottom_text_2.setTextColor(textColor);
            pro_bottom_text_3.setTextColor(textColor);
            pro_bottom_text_4.setTextColor(textColor);
            pro_bottom_text_5.setTextColor(textColor);
            pro_bottom_text_6.setTextColor(textColor);
            pro_bottom_text_7.setTextColor(textColor);

            // In the dark theme, each flag chooses between white-based states and plain black for
            // its pair of texts.
            n = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList n2 = ViewUtils.brickWorkColorStates(this, R.color.white);


            if (flags[0]) {
                monthly_yearly.setTextColor(n2);
                bottom_pro_plan_text.setTextColor(n2);
            } else {
                monthly_yearly.setTextColor(n);
                bottom_pro_plan_text.setTextColor(n);
            }
            if (flags[1]) {
                text_more.setTextColor(n2);
                bottom_pro_title_text.setTextColor(n2);
            } else {
                text_more.setTextColor(n);
                bottom_pro_title_text.setTextColor(n);
            }
        }


        // The offer date is today plus three days, written in the device locale. The same string
        // is used in both text 6 and text 7.
        Calendar calendar = Calendar.getInstance();         // Create a Calendar instance with the current date
        calendar.add(Calendar.DAY_OF_YEAR, 3);              // Add 3 days to the current date
        Date futureDate = calendar.getTime();               // Get the Date from the Calendar instance
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());

        // Format the future date
        String futureDateString = sdf.format(futureDate);
        pro_bottom_text_6.setText(pro_bottom_text_6.getText().toString() + " : " + futureDateString);

        SharedPreferences getPrefs = this.getSharedPreferences("userdata", 0);

        // "Offline" is shown when no subscription price has been stored yet.
        pro_bottom_text_7.setText("Starting " + futureDateString + " : " + getPrefs.getString("subscription_price_st", "Offline") + " / Year");

        text_more.setOnClickListener(new BrickWorkDialogActionListener(this, dialog, 4));
        monthly_yearly.setOnClickListener(new SettingsRedirectListener(this, dialog, getPrefs, 2));

        LottieAnimationView bottom_lottie_anim = dialog.findViewById(R.id.bottom_pro_lottie_anim);

        // Rotates the animation on each showing: stored 0 becomes 1, 1 becomes 2, and 2 wraps to
        // 0. With nothing stored, the first dialog shows animation_lottie_6.
        int next = getPrefs.getInt("pro_bottom_random_anim_st", 0) + 1;

        // 3. Cycle through the three animations: past the last one, start again at 0
        next = (next > 2) ? 0 : next;

        // 4. Update the preference for next time and show the animation
        pt0.o(getPrefs, "pro_bottom_random_anim_st", next);
        switch (next) {
            case 0:
                bottom_lottie_anim.setAnimation(R.raw.animation_lottie_5);
                break;

            case 1:
                bottom_lottie_anim.setAnimation(R.raw.animation_lottie_6);
                break;

            case 2:
                bottom_lottie_anim.setAnimation(R.raw.animation_lottie_7);
                break;

            default:
                break;
        }

        // The dialog is full width and as tall as its content, and it is anchored to the bottom of
        // the screen.
        Window window = CalcHelpers.showDialogWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        CalcHelpers.setDialogBackground(0, window, dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        ScrollView bottom_pro_scroll_view = dialog.findViewById(R.id.bottom_pro_scroll_view);
        // Handler to delay scrolling slightly
        new Handler(Looper.getMainLooper()).postDelayed(new ScrollToBottomTask13(bottom_pro_scroll_view, 1), 1000); // Delay 1 s for smooth UI transition

    }


    /**
     * Clears all inputs and results. The mortar ratio in input 15 stays, so a value the user saved
     * survives a reset.
     */
    public void allClrearbutton_push(View view) {
        playClickFeedback();

        // Clear every input except the saved mortar ratio
        for (int i = 0; i < inputFields.length; i++) {
            if (i != 15) {
                inputFields[i].setText("");
            }
        }

        resultView.setText("");
        resultViews[19].setText("");
        resultViews[20].setText("");
        resultViews[21].setText("");
        resultViews[22].setText("");
        resultViews[23].setText("");
        resultViews[24].setText("");
    }

    public void back_button(View view) {
        playClickFeedback();
        // Preferences are reloaded here rather than read from the cached field, so the purchase
        // flag is current at the moment of leaving.
        prefs = this.getSharedPreferences("userdata", 0);
        alreadyPurchased = prefs.getBoolean("alreadypurchased_st", false);
        if (alreadyPurchased) {

            Intent login_intent = new Intent(this, MainActivity.class);
            startActivity(login_intent);
            finish();
        } else {
            // When showAdBreak returns true, this method returns without starting MainActivity or
            // finishing.
            if (showAdBreak()) {
                return;
            }
            Intent login_intent = new Intent(this, MainActivity.class);
            startActivity(login_intent);
            finish();
        }
    }


    public void seconddiscount_button(View view) {
        playClickFeedback();

    }


    @SuppressLint("ClickableViewAccessibility")
    public void onebutton_push(View view) {

        insertText(getResources().getString(R.string.oneText));


    }

    @SuppressLint("ClickableViewAccessibility")
    public void fourbutton_push(View view) {

        insertText(getResources().getString(R.string.fourText));


    }

    @SuppressLint("ClickableViewAccessibility")
    public void fivebutton_push(View view) {

        insertText(getResources().getString(R.string.fiveText));


    }

    @SuppressLint("ClickableViewAccessibility")
    public void sixbutton_push(View view) {

        insertText(getResources().getString(R.string.sixText));


    }

    @SuppressLint("ClickableViewAccessibility")
    public void sevenbutton_push(View view) {

        insertText(getResources().getString(R.string.sevenText));


    }

    @SuppressLint("ClickableViewAccessibility")
    public void eightbutton_push(View view) {

        insertText(getResources().getString(R.string.eightText));


    }

    @SuppressLint("ClickableViewAccessibility")
    public void ninebutton_push(View view) {

        insertText(getResources().getString(R.string.nineText));


    }

    @SuppressLint("ClickableViewAccessibility")
    public void dotbutton_push(View view) {

        insertText(getResources().getString(R.string.decimalText));


    }

    @SuppressLint("ClickableViewAccessibility")
    public void doublezerobutton_push(View view) {

        insertText(getResources().getString(R.string.doublezerotext));


    }

    @SuppressLint("ClickableViewAccessibility")
    public void plusbutton_push(View view) {

        insertText(getResources().getString(R.string.addText));


    }

    @SuppressLint("ClickableViewAccessibility")
    public void keyboarddownbutton_push(View view) {
        playClickFeedback();

        allNumberButtonTable.setVisibility(View.GONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void keyupdownbutton_push(View view) {
        playClickFeedback();

        allNumberButtonTable.setVisibility(View.VISIBLE);
    }

    /**
     * Deletes the character before selectionStart in the focused input. Nothing is deleted at
     * position 0 or in an empty field, but the conversion, the result clearing and the ratio save
     * still run.
     */
    public void backspacebutton_push(View view) {
        playClickFeedback();

        for (int i = 0; i < inputFields.length; i++) {
            EditText field = inputFields[i];
            if (field.isFocused()) {
                // Get the focused EditText
                focusedIndex = i;
            }
        }


        int cursorPosition = inputFields[focusedIndex].getSelectionStart();
        int textLength = inputFields[focusedIndex].getText().length();

        // Only act if the cursor is not at the start and there's text to delete
        if (cursorPosition != 0 && textLength != 0) {
            // Editing the Editable in place and then setting it back keeps the deletion and the
            // display in step before the conversion reads the text.
            SpannableStringBuilder selection = (SpannableStringBuilder) inputFields[focusedIndex].getText();
            selection.replace(cursorPosition - 1, cursorPosition, "");
            inputFields[focusedIndex].setText(selection); // set the trimmed text back
        }

        String isConverted = (inputFields[focusedIndex].getText().toString());


        inputFields[focusedIndex].setText(convertNumbers(isConverted));
        // The cursor always ends at the end of the field, even after deleting from the middle.
        inputFields[focusedIndex].setSelection(inputFields[focusedIndex].length());

        resultView.setText("");
        resultViews[19].setText("");
        resultViews[20].setText("");
        resultViews[21].setText("");
        resultViews[22].setText("");
        resultViews[23].setText("");
        resultViews[24].setText("");
        // Compact mode clears a different set of fields
        if (compactMode) {
            inputFields[3].setText("");
        } else if (!compactMode) {
            inputFields[0].setText("");
            inputFields[1].setText("");
            inputFields[2].setText("");
        }

        if (inputFields[15].isFocused()) {
            // Save the mortar dry volume ratio
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("mortar_dry_vol_ratio_st", inputFields[15].getText().toString());
            editor.apply();  // Save changes
        }

    }

    public void minusbutton_push(View view) {
        insertText(getResources().getString(R.string.subtractText));
    }

    public void multiplybutton_push(View view) {
        insertText(getResources().getString(R.string.multiplyText));
    }

    public void dividebutton_push(View view) {
        insertText(getResources().getString(R.string.divideText));
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result is checked. An empty result array, as from a cancelled request,
        // counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            hasResult = true;
        } else {
            hasResult = false;
        }
    }


    /**
     * Opens the page from R.string.devloperpage and closes this screen, so going back does not
     * return here.
     */
    public void opendevloperpagebutton_push(View view) {
        playClickFeedback();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.devloperpage)));
        startActivity(intent);
        finish();
    }


    /**
     * Today's date in the format stored under "date_format_selected_st", which defaults to 3
     * (dd/MM/yyyy). An unknown format number gives an empty string.
     */
    public final String getFormattedDate() {
        String usdate;
        // Entry 0 is a placeholder, so the 1-based month indexes the array directly, e.g. month 3
        // gives "Mar".
        String[] monthNames = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        // Get the current date
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH) + 1; // Months are zero-based
        int year = calendar.get(Calendar.YEAR);


        //Get saved preference value (default to 3 if not set)
        int selectedFormat = prefs.getInt("date_format_selected_st", 3);


        switch (selectedFormat) {
            case 0: // dd MMM yyyy
                // Day and month are zero-padded to two digits. For day 5 and month 3, case 3 gives
                // "05/03/" followed by the year, and case 7 gives the year followed by "-03-05".
                usdate = (day < 10 ? "0" + day : String.valueOf(day)) + " " + monthNames[month] + " " + year;
                break;

            case 1: // MMM dd yyyy
                usdate = monthNames[month] + (day < 10 ? " 0" + day : " " + day) + " " + year;
                break;

            case 2: // MMM dd,yyyy
                usdate = monthNames[month] + (day < 10 ? " 0" + day : " " + day) + "," + year;
                break;

            case 3: // dd/MM/yyyy
                usdate = (day < 10 ? "0" + day : String.valueOf(day))
                        + (month < 10 ? "/0" + month : "/" + month) + "/" + year;
                break;

            case 4: // MM/dd/yyyy
                usdate = (month < 10 ? "0" + month : String.valueOf(month))
                        + (day < 10 ? "/0" + day : "/" + day) + "/" + year;
                break;

            case 5: // dd.MM.yyyy
                usdate = (day < 10 ? "0" + day : String.valueOf(day))
                        + (month < 10 ? ".0" + month : "." + month) + "." + year;
                break;

            case 6: // dd-MM-yyyy
                usdate = (day < 10 ? "0" + day : String.valueOf(day))
                        + (month < 10 ? "-0" + month : "-" + month) + "-" + year;
                break;

            case 7: // yyyy-MM-dd
                usdate = year + (month < 10 ? "-0" + month : "-" + month)
                        + (day < 10 ? "-0" + day : "-" + day);
                break;

            default: // fallback format
                usdate = "";
        }

        String bydate = day + "/" + month + "/" + year;
        SimpleDateFormat bysimpleDate = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date datle = bysimpleDate.parse(bydate);
            long timestamp = datle.getTime();
            DateTime datillo = new DateTime(timestamp);
            datillo.getDayOfWeek();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return usdate;
    }


}
