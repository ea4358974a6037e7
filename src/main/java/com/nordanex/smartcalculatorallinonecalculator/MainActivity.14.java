package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;

import app.listeners.ActivityHelpers;
import app.listeners.CalcHelpers;
import app.listeners.MainExitDialogClickListener;
import app.listeners.ScrollBottomTask;
import helpers.ThemeColors;

/**
 * Activity hosting the calculator. The memory keys (M+, M-, MR, MC) work only when
 * alreadyPurchased is set; otherwise each of them opens the pro dialog instead.
 */
public class MainActivity extends BaseActivity {

    public TableRow historyRow;
    public TableLayout basicHistoryTable;
    public TableLayout advancedTable;
    public ScrollView advancedScroll;
    public View spacerView;
    public int darkTextColor;
    public View overlayView;
    public int lightTextColor;
    public TextView expressionText;
    public EditText inputField;   // the calculator display
    public TextView detailsText;
    public LinearLayout buttonPanel;
    public boolean bannerVisible = false;
    public boolean alreadyPurchased = false;
    public String groupSeparator = "";
    public final Button[] buttons = new Button[61];
    public boolean isLightTheme = true;
    public String detailsLog = "";
    public int activeKeyIndex = 0;

    public final ColorStateList[] tintLists = new ColorStateList[3];
    public final int[] textColors = new int[3];

    public final boolean[] themeFlags = {true, true};
    public final boolean[] enabledFlags = new boolean[17];

    public final TextView[] labelViews = new TextView[11];

    public void m_recall_button(View view) {
        performButtonFeedback();

        if (alreadyPurchased) {
            // Slot 0 is empty only when nothing has been stored since the last clear, because
            // every store after MC starts at slot 0.
            if (numberLabels[0].length() != 0) {
                Double result = 0.0;
                detailsLog = "Details of memory calculation";
                // Replays the entries in the order they were stored, starting from 0.0. The bound
                // also reaches slot activeKeyIndex, and an operator holding neither "+" nor "-"
                // adds nothing. For M+ 5 then M- 2, the log reads "+ 5" and "- 2".
                for (int i = 0; i <= activeKeyIndex; i++) {
                    if (operatorLabels[i].contains("+")) {
                        result = CalcHelpers.addAsDouble(numberLabels[i], result);
                        detailsLog = detailsLog + "\n" + "+ " + numberLabels[i];
                    }
                    if (operatorLabels[i].contains("-")) {
                        result = CalcHelpers.subtractDoubleFromString(numberLabels[i], result);
                        detailsLog = detailsLog + "\n" + "- " + numberLabels[i];
                    }
                }

                inputField.setText(stripGrouping(String.valueOf(result)));
                String memory = "MR= " + stripGrouping(String.valueOf(result));
                expressionText.setText(memory);

                detailsLog = detailsLog + "\n" + "----------------------------------------" + "\n" + "ANS = " + inputField.getText().toString();
                detailsText.setText(detailsLog);

                // Switches to the details view: the button panel and both tables are hidden, and
                // the scroll area and history row are shown.
                detailsText.setShowSoftInputOnFocus(false);
                buttonPanel.setVisibility(View.GONE);

                if(basicHistoryTable.isShown())
                {
                    basicHistoryTable.setVisibility(View.GONE);
                }

                if(advancedTable.isShown())
                {
                    advancedTable.setVisibility(View.GONE);
                }

                advancedScroll.setVisibility(View.VISIBLE);
                historyRow.setVisibility(View.VISIBLE);
                convertInputText();
                setDisplayText(String.valueOf(result));
                convertResultText();

            } else if (numberLabels[0].length() == 0) {
                Toast.makeText(MainActivity.this, "Empty calculation", Toast.LENGTH_SHORT).show();
            }

        } else if (!alreadyPurchased) {
            showProDialog();
        }
    }

    public void m_clear_button(View view) {
        performButtonFeedback();

        if (alreadyPurchased) {

            // Blanks every stored entry and restarts storage at slot 0, which re-enables M+ and M-
            // after the 50-entry limit.
            for (int i = 0; i < numberLabels.length; i++) {
                numberLabels[i] = "";
                operatorLabels[i] = "";
                activeKeyIndex = 0;
            }

            if (isLightTheme) {
                buttons[0].setTextColor(getResources().getColor(R.color.black));
            } else {
                buttons[0].setTextColor(getResources().getColor(R.color.white));
            }

            // The expression is cleared only when the helper finds an "M", as left by M+, M- or
            // MR.
            if (ActivityHelpers.containsText(expressionText, "M")) {
                expressionText.setText("");
            }
        } else if (!alreadyPurchased) {
            showProDialog();
        }
    }

    public void m_minus_button(View view) {
        performButtonFeedback();

        if (alreadyPurchased) {
            // Strips the group separator first, then every single 'M', '+' and space through the
            // character class, so "M+ 1,234" becomes "1234" when the separator is ",".
            // groupSeparator is passed to replaceAll as a regex pattern, not as literal text.
            String input = expressionText.getText().toString().replaceAll(groupSeparator, "").replaceAll("([M+ ])", "").replaceAll("M- ", "").replaceAll("MR= ", "");

            int times = pt0.j(input, "-", "", input.length());
            // An entry is stored only when the input is non-empty, has no NaN or Infinity, passes
            // the times check and fewer than 50 entries exist. Each store fills slot
            // activeKeyIndex and then advances it.
            if (times <= 1 && !(input.length() == 0) && !input.contains("NaN") && !input.contains("Infinity") && activeKeyIndex < 50) {
                // Every '-' is dropped from the stored number, so the sign of an entry comes only
                // from operatorLabels.
                String replace = input.replaceAll("-", "");
                numberLabels[activeKeyIndex] = replace;
                operatorLabels[activeKeyIndex] = "-";
                activeKeyIndex = activeKeyIndex + 1;
                // The shown text keeps its group separators because it is rebuilt from
                // expressionText, not from the stripped input.
                setDisplayText("M- " + expressionText.getText().toString().replaceAll("([M+ ])", "").replaceAll("M- ", "").replaceAll("MR= ", ""));
                // buttons[0] acts as the memory indicator. It is tinted while entries are stored,
                // and MC resets it to the theme text colour.
                buttons[0].setTextColor(textColors[2]);
            } else if (times > 1 || (input.length() == 0) || input.contains("NaN") || input.contains("Infinity") || (activeKeyIndex == 50)) {
                // Only one toast is shown, chosen in this order: empty, then invalid, then the
                // 50-entry limit.
                if (input.length() == 0) {
                    Toast.makeText(MainActivity.this, "Empty calculation", Toast.LENGTH_SHORT).show();
                } else if (input.contains("NaN") || input.contains("Infinity") || times > 1) {
                    Toast.makeText(MainActivity.this, "Invalid input", Toast.LENGTH_SHORT).show();
                } else if (activeKeyIndex == 50) {
                    Toast.makeText(MainActivity.this, "The maximum calculation Limit of 50 was reached", Toast.LENGTH_SHORT).show();
                }
            }

        } else if (!alreadyPurchased) {
            showProDialog();
        }
    }

    public void m_plus_button(View view) {
        performButtonFeedback();

        if (alreadyPurchased) {
            String input = expressionText.getText().toString().replaceAll(groupSeparator, "").replaceAll("([M+ ])", "").replaceAll("M- ", "").replaceAll("MR= ", "");
            int times = pt0.j(input, "+", "", input.length());
            if (times <= 1 && !(input.length() == 0) && !input.contains("NaN") && !input.contains("Infinity") && activeKeyIndex < 50) {
                // As in M-, every '-' is removed, so a negative value shown on screen is stored as
                // its magnitude under "+".
                String replace = input.replaceAll("-", "");
                numberLabels[activeKeyIndex] = replace;
                operatorLabels[activeKeyIndex] = "+";
                activeKeyIndex = activeKeyIndex + 1;
                setDisplayText("M+ " + expressionText.getText().toString().replaceAll("([M+ ])", "").replaceAll("M- ", "").replaceAll("MR= ", ""));
                buttons[0].setTextColor(textColors[2]);
            } else if (times > 1 || (input.length() == 0) || input.contains("NaN") || input.contains("Infinity") || (activeKeyIndex == 50)) {
                if (input.length() == 0) {
                    Toast.makeText(MainActivity.this, "Empty calculation", Toast.LENGTH_SHORT).show();
                } else if (input.contains("NaN") || input.contains("Infinity") || times > 1) {
                    Toast.makeText(MainActivity.this, "Invalid input", Toast.LENGTH_SHORT).show();
                } else if (activeKeyIndex == 50) {
                    Toast.makeText(MainActivity.this, "The maximum calculation Limit of 50 was reached", Toast.LENGTH_SHORT).show();
                }
            }

        } else if (!alreadyPurchased) {
            showProDialog();
        }
    }

    /**
     * Shows the bottom dialog that explains invoice work, with its colours following isLightTheme.
     */
    public void invoice_work_dialog(View view) {
        performButtonFeedback();

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_welcome);

        final TextView header0 = dialog.findViewById(R.id.bottom_welcome_text_0);
        final TextView header1 = dialog.findViewById(R.id.bottom_welcome_text_1);
        final TextView header2 = dialog.findViewById(R.id.bottom_welcome_text_2);
        final TextView header3 = dialog.findViewById(R.id.bottom_welcome_text_3);
        header0.setText(getResources().getString(R.string.invoice_working_text_2));
        header1.setText(getResources().getString(R.string.invoice_working_text_3));
        header2.setText(getResources().getString(R.string.invoice_working_text_4));
        header3.setText(getResources().getString(R.string.invoice_working_text_5));

        final TextView tip_image_text = dialog.findViewById(R.id.bottom_welcome_tip_text);
        tip_image_text.setVisibility(View.GONE);
        final LinearLayout tip_linear_layout = dialog.findViewById(R.id.tip_linear_layout);
        tip_linear_layout.setVisibility(View.GONE);

        final TextView close = dialog.findViewById(R.id.bottom_welcome_text_button_0);
        final TextView title_header = dialog.findViewById(R.id.bottom_welcome_title_text);
        title_header.setText(getResources().getString(R.string.invoice_working_text_0));
        close.setText(getResources().getString(R.string.invoice_working_text_1));
        final ImageView header_0_icon = dialog.findViewById(R.id.bottom_welcome_image_0);
        final ImageView header_1_icon = dialog.findViewById(R.id.bottom_welcome_image_1);
        final ImageView header_2_icon = dialog.findViewById(R.id.bottom_welcome_image_2);
        final ImageView header_3_icon = dialog.findViewById(R.id.bottom_welcome_image_3);

        header_0_icon.setImageResource(R.drawable.pro_arrow_texture);
        header_1_icon.setImageResource(R.drawable.pro_arrow_texture);
        header_2_icon.setImageResource(R.drawable.pro_arrow_texture);
        header_3_icon.setImageResource(R.drawable.pro_arrow_texture);

        final ScrollView welcomeScrollView = dialog.findViewById(R.id.bottom_welcome_scroll_view);


        LottieAnimationView lottie = dialog.findViewById(R.id.bottom_welcome_lottie_anim);
        lottie.setAnimation(R.raw.animation_lottie_13);

        close.setBackgroundTintList(tintLists[1]);
        // The five divider views share the tintLists[2] tint.
        View[] views = new View[5];
        View view1 = dialog.findViewById(R.id.welcome_view_0);
        View view2 = dialog.findViewById(R.id.welcome_view_1);
        View view3 = dialog.findViewById(R.id.welcome_view_2);
        View view4 = dialog.findViewById(R.id.welcome_view_3);
        View view5 = dialog.findViewById(R.id.welcome_view_4);

        views[0] = view1;
        views[1] = view2;
        views[2] = view3;
        views[3] = view4;
        views[4] = view5;

        for (View view_temp : views) {
            view_temp.setBackgroundTintList(tintLists[2]);
        }

        final LinearLayout linearWelcome = dialog.findViewById(R.id.bottom_welcome_linear_layout);
        if (isLightTheme) {

            ColorStateList color1 = ThemeColors.mainColorStateList(MainActivity.this, R.color.black);
            header0.setTextColor(getResources().getColor(R.color.black));
            header1.setTextColor(getResources().getColor(R.color.black));
            header2.setTextColor(getResources().getColor(R.color.black));
            header3.setTextColor(getResources().getColor(R.color.black));
            header_0_icon.setImageTintList(tintLists[1]);
            header_1_icon.setImageTintList(tintLists[1]);
            header_2_icon.setImageTintList(tintLists[1]);
            header_3_icon.setImageTintList(tintLists[1]);

            linearWelcome.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            title_header.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            tip_image_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            // These calls run after the black text colours set above, so lightTextColor is the
            // colour that stays.
            tip_image_text.setTextColor(lightTextColor);
            title_header.setTextColor(lightTextColor);
            tip_image_text.setTextColor(lightTextColor);
            header0.setTextColor(lightTextColor);
            header1.setTextColor(lightTextColor);
            header2.setTextColor(lightTextColor);
            header3.setTextColor(lightTextColor);

            // In the light theme the close text is recoloured only when themeFlags[0] is true. In
            // the dark theme it is recoloured only when it is false.
            if (themeFlags[0]) {
                close.setTextColor(color1);
            }
        } else {

            ColorStateList color1 = ColorStateList.valueOf(getResources().getColor(R.color.white));
            ColorStateList color2 = ColorStateList.valueOf(getResources().getColor(R.color.black));
            header_0_icon.setImageTintList(tintLists[1]);
            header_1_icon.setImageTintList(tintLists[1]);
            header_2_icon.setImageTintList(tintLists[1]);
            header_3_icon.setImageTintList(tintLists[1]);

            linearWelcome.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));

            title_header.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
            tip_image_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));

            tip_image_text.setTextColor(darkTextColor);
            title_header.setTextColor(darkTextColor);
            tip_image_text.setTextColor(darkTextColor);
            header0.setTextColor(darkTextColor);
            header1.setTextColor(darkTextColor);
            header2.setTextColor(darkTextColor);
            header3.setTextColor(darkTextColor);

            if (!themeFlags[0]) {
                close.setTextColor(color2);
            }
        }

        // Mode 1 tells the shared exit listener which dialog it is closing.
        close.setOnClickListener(new MainExitDialogClickListener(MainActivity.this,dialog,1));

        dialog.show();
        // Makes the window full width and content height and anchors it to the bottom. These
        // settings are applied after show().
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The value returned by the helper receives the DialogAnimation style as its window
        // animation.
        CalcHelpers.setDialogBackground(0,dialog.getWindow(),dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

       ScrollBottomTask runnable =new ScrollBottomTask(welcomeScrollView,1);
        // Runs once on the main thread, 1000 ms after the dialog is shown.
        new Handler(Looper.getMainLooper()).postDelayed(runnable,1000 );

    }

}
