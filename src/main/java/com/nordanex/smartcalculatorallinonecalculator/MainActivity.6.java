package com.nordanex.smartcalculatorallinonecalculator;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.listeners.ButtonTouchListener3;
import app.listeners.UiHelper2;

/**
 * Activity that switches one shared screen between the calculator modes and, for the feet-inch
 * mode, binds and themes its keypad when that mode is entered. Setup assumes the theme, preference
 * and layout fields below are set before setMode runs.
 */
public class MainActivity extends BaseActivity {

    public boolean inputActive = false;
    public int currentMode = 0;

    public final ImageView[] headerImageViews = new ImageView[2];
    public final TextView[] keypadButtons = new TextView[11];
    public final EditText[] calcInputTextViews = new EditText[2];
    public final Button[] calcButtons = new Button[23];

    public LinearLayout addUnitLayout, feetInchLayout, calculatorLayout, buttonPanel;

    public boolean basicMode = true;

    /**
     * Mode 0 and 1 only toggle which panels show. Any other value takes the feet-inch branch,
     * which opens only while autoScroll is true and otherwise calls showProDialog without changing
     * currentMode.
     */
    public final void setMode(int mode) {

        // Local alias only. Both header star icons always get the same image.
        ImageView[] headerIcons = headerImageViews;

        if (mode == 0) {

            currentMode = 0;
            basicMode = true;
            inputActive = true;

            if (isLightTheme) {
                UiHelper2.setMainActivityColor(MainActivity.this, R.color.theme_white_0, false);
                rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            } else {
                UiHelper2.setMainActivityColor(MainActivity.this, R.color.theme_black_1, true);
                rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
            }

            addUnitLayout.setVisibility(View.GONE);
            feetInchLayout.setVisibility(View.GONE);
            advancedTable.setVisibility(View.GONE);
            calculatorLayout.setVisibility(View.VISIBLE);
            buttonPanel.setVisibility(View.VISIBLE);
            basicHistoryTable.setVisibility(View.VISIBLE);

            TextView title = findViewById(R.id.title_non_text_1);
            title.setText(R.string.title_name_0);
            buttonConstructionScrollView.fullScroll(ScrollView.FOCUS_UP);

            // With no saved favourite the default is 0, so mode 0 shows filled stars until another
            // mode is saved as favourite.
            int savedFavorite = prefs.getInt("which_cal_is_fav_st", 0);

            // The comparison runs after currentMode is assigned, so the stars reflect the mode
            // being entered.
            if (savedFavorite == currentMode) {
                headerIcons[0].setImageResource(R.drawable.star_fill);
                headerIcons[1].setImageResource(R.drawable.star_fill);
            } else {
                headerIcons[0].setImageResource(R.drawable.star_empty);
                headerIcons[1].setImageResource(R.drawable.star_empty);
            }

            if (isLightTheme) {
                UiHelper2.setMainActivityColor(MainActivity.this, R.color.theme_white_0, false);
                rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            } else {
                UiHelper2.setMainActivityColor(MainActivity.this, R.color.theme_black_1, true);
                rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));

            }
        } else if (mode == 1) {

            currentMode = 1;
            inputActive = true;
            basicMode = false;

            if (isLightTheme) {
                UiHelper2.setMainActivityColor(MainActivity.this, R.color.theme_white_0, false);
                rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            } else {
                UiHelper2.setMainActivityColor(MainActivity.this, R.color.theme_black_1, true);
                rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));

            }

            addUnitLayout.setVisibility(View.GONE);
            feetInchLayout.setVisibility(View.GONE);
            advancedTable.setVisibility(View.VISIBLE);
            calculatorLayout.setVisibility(View.VISIBLE);
            buttonPanel.setVisibility(View.VISIBLE);
            basicHistoryTable.setVisibility(View.GONE);

            TextView title = findViewById(R.id.title_non_text_1);
            title.setText(R.string.title_name_1);
            buttonConstructionScrollView.fullScroll(ScrollView.FOCUS_UP);

            // Same favourite check as mode 0. A saved value of 1 fills the stars here.
            int savedFavorite = prefs.getInt("which_cal_is_fav_st", 0);

            if (savedFavorite == currentMode) {
                headerIcons[0].setImageResource(R.drawable.star_fill);
                headerIcons[1].setImageResource(R.drawable.star_fill);
            } else {
                headerIcons[0].setImageResource(R.drawable.star_empty);
                headerIcons[1].setImageResource(R.drawable.star_empty);
            }

            if (isLightTheme) {
                UiHelper2.setMainActivityColor(MainActivity.this, R.color.theme_white_0, false);
                rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            } else {
                UiHelper2.setMainActivityColor(MainActivity.this, R.color.theme_black_1, true);
                rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));

            }
        } else {
            if (autoScroll) {
                LinearLayout addConversionUnitLayout = findViewById(R.id.add_converion_unit_layout);
                addConversionUnitLayout.setVisibility(View.GONE);
                converterScroll.setVisibility(View.VISIBLE);
                TableLayout buttonTable = findViewById(R.id.feet_inch_button_tbr);
                buttonTable.setVisibility(View.VISIBLE);
                // Entering this mode closes the unit-adding panel and shows the converter scroll
                // and feet-inch button table.
                conversionOpen = false;
                // The open counter is read from preferences, not from the field, so a count stored
                // earlier is kept. On the first open nothing is stored, so 0 + 1 writes 1. apply()
                // writes in the background and does not block the UI thread.
                feetInchOpenCount = prefs.getInt("total_feet_inch_cal_open_st", 0);
                ++feetInchOpenCount;
                int feetInchOpenCountVar = feetInchOpenCount;
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("total_feet_inch_cal_open_st", feetInchOpenCountVar);
                editor.apply();

                currentMode = 2;
                inputActive = true;

                if (isLightTheme) {
                    UiHelper2.setMainActivityColor(MainActivity.this, R.color.theme_white_0, false);
                    rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                } else {
                    UiHelper2.setMainActivityColor(MainActivity.this, R.color.theme_black_1, true);
                    rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));

                }

                addUnitLayout.setVisibility(View.GONE);
                feetInchLayout.setVisibility(View.VISIBLE);
                advancedTable.setVisibility(View.GONE);
                calculatorLayout.setVisibility(View.VISIBLE);
                buttonPanel.setVisibility(View.VISIBLE);
                basicHistoryTable.setVisibility(View.GONE);
                buttonConstructionScrollView.fullScroll(ScrollView.FOCUS_UP);

                addUnitLayout.setVisibility(View.GONE);
                calculatorLayout.setVisibility(View.VISIBLE);
                buttonConstructionScrollView.fullScroll(ScrollView.FOCUS_UP);
                basicHistoryTable.setVisibility(View.GONE);
                advancedTable.setVisibility(View.GONE);
                feetInchLayout.setVisibility(View.VISIBLE);

                int savedFavorite = prefs.getInt("which_cal_is_fav_st", 0);

                // The favourite value for this mode is 2, which matches currentMode as set just
                // above.
                if (savedFavorite == currentMode) {
                    headerIcons[0].setImageResource(R.drawable.star_fill);
                    headerIcons[1].setImageResource(R.drawable.star_fill);
                } else {
                    headerIcons[0].setImageResource(R.drawable.star_empty);
                    headerIcons[1].setImageResource(R.drawable.star_empty);
                }

                // The 11 text views and 23 buttons are looked up again each time this mode opens.
                // The id suffixes 0..10 and 0..22 match the array sizes. A longer id list would
                // throw ArrayIndexOutOfBoundsException.
                TextView calcDisplay = findViewById(R.id.ft_cal_text_0);
                keypadButtons[0] = calcDisplay;
                TextView calcInput = (findViewById(R.id.ft_cal_text_1));
                keypadButtons[1] = calcInput;
                TextView calcLabel = (findViewById(R.id.ft_cal_text_2));
                keypadButtons[2] = calcLabel;
                TextView calcText = (findViewById(R.id.ft_cal_text_3));
                keypadButtons[3] = calcText;
                TextView calcText2 = (findViewById(R.id.ft_cal_text_4));
                keypadButtons[4] = calcText2;
                TextView calcLabel2 = (findViewById(R.id.ft_cal_text_5));
                keypadButtons[5] = calcLabel2;
                TextView calcResultLabel = (findViewById(R.id.ft_cal_text_6));
                keypadButtons[6] = calcResultLabel;
                TextView calcResultLabel2 = (findViewById(R.id.ft_cal_text_7));
                keypadButtons[7] = calcResultLabel2;
                TextView calcText3 = (findViewById(R.id.ft_cal_text_8));
                keypadButtons[8] = calcText3;
                TextView calcText4 = (findViewById(R.id.ft_cal_text_9));
                keypadButtons[9] = calcText4;
                TextView calcDropdown = (findViewById(R.id.ft_cal_text_10));
                keypadButtons[10] = calcDropdown;
                EditText feetInput = (findViewById(R.id.ft_input_cal_text_0));
                calcInputTextViews[0] = feetInput;
                EditText inchInput = (findViewById(R.id.ft_input_cal_text_1));
                calcInputTextViews[1] = inchInput;
                // Focus on the feet and inch fields does not bring up the system keyboard, because
                // the on-screen keypad supplies the input.
                calcInputTextViews[0].setShowSoftInputOnFocus(false);
                calcInputTextViews[1].setShowSoftInputOnFocus(false);
                Button button_0 = findViewById(R.id.feet_inch_button_0);
                calcButtons[0] = button_0;
                Button button_1 = findViewById(R.id.feet_inch_button_1);
                calcButtons[1] = button_1;
                Button button_2 = findViewById(R.id.feet_inch_button_2);
                calcButtons[2] = button_2;
                Button button_3 = findViewById(R.id.feet_inch_button_3);
                calcButtons[3] = button_3;
                Button button_4 = findViewById(R.id.feet_inch_button_4);
                calcButtons[4] = button_4;
                Button button_5 = findViewById(R.id.feet_inch_button_5);
                calcButtons[5] = button_5;
                Button button_6 = findViewById(R.id.feet_inch_button_6);
                calcButtons[6] = button_6;
                Button button_7 = findViewById(R.id.feet_inch_button_7);
                calcButtons[7] = button_7;
                Button button_8 = findViewById(R.id.feet_inch_button_8);
                calcButtons[8] = button_8;
                Button button_9 = findViewById(R.id.feet_inch_button_9);
                calcButtons[9] = button_9;
                Button button_10 = findViewById(R.id.feet_inch_button_10);
                calcButtons[10] = button_10;
                Button button_11 = findViewById(R.id.feet_inch_button_11);
                calcButtons[11] = button_11;
                Button button_12 = findViewById(R.id.feet_inch_button_12);
                calcButtons[12] = button_12;
                Button button_13 = findViewById(R.id.feet_inch_button_13);
                calcButtons[13] = button_13;
                Button button_14 = findViewById(R.id.feet_inch_button_14);
                calcButtons[14] = button_14;
                Button button_15 = findViewById(R.id.feet_inch_button_15);
                calcButtons[15] = button_15;
                Button button_16 = findViewById(R.id.feet_inch_button_16);
                calcButtons[16] = button_16;
                Button button_17 = findViewById(R.id.feet_inch_button_17);
                calcButtons[17] = button_17;
                Button button_18 = findViewById(R.id.feet_inch_button_18);
                calcButtons[18] = button_18;
                Button button_19 = findViewById(R.id.feet_inch_button_19);
                calcButtons[19] = button_19;
                Button button_20 = findViewById(R.id.feet_inch_button_20);
                calcButtons[20] = button_20;
                Button button_21 = findViewById(R.id.feet_inch_button_21);
                calcButtons[21] = button_21;
                Button button_22 = findViewById(R.id.feet_inch_button_22);
                calcButtons[22] = button_22;
                // Text views 1, 3 and 5 start hidden each time the mode opens, and view 5 is also
                // emptied.
                keypadButtons[1].setVisibility(View.GONE);
                keypadButtons[3].setVisibility(View.GONE);
                keypadButtons[5].setVisibility(View.GONE);
                keypadButtons[5].setText("");
                // Touch listeners are attached again on every entry, replacing the previous ones.
                // Each control group passes its own integer code to ButtonTouchListener3: 10 for
                // the keypad, 16 for the image button, 22 for the unit selector, 23 for the first
                // fraction button and 26 for the generated ones.
                for (int i = 0; i < calcButtons.length; i++) {
                    calcButtons[i].setOnTouchListener(new ButtonTouchListener3(MainActivity.this, 10));
                }
                feetInchButtonImage.setOnTouchListener(new ButtonTouchListener3(MainActivity.this, 16));
                keypadButtons[10].setOnTouchListener(new ButtonTouchListener3(MainActivity.this, 22));


                // The fraction row is built only once per activity instance. The flag is set
                // before the loop, so later entries skip the whole block, including the theme
                // colouring below.
                if (!fractionLayoutBuilt) {
                    final LinearLayout fractionLayout = findViewById(R.id.inch_fraction_layout);
                    final Button fractionButton_0 = findViewById(R.id.inch_fraction_button);

                    fractionButton_0.setOnTouchListener(new ButtonTouchListener3(MainActivity.this, 23));

                    // getTextSize returns pixels. It is turned back into sp below because
                    // setTextSize(float) expects sp.
                    final float textSizePx = fractionButton_0.getTextSize();
                    final int textColor = fractionButton_0.getCurrentTextColor();

                    // Get button margins from fractionButton_0
                    LinearLayout.LayoutParams params0 = (LinearLayout.LayoutParams) fractionButton_0.getLayoutParams();
                    final int leftMargin = params0.leftMargin;
                    final int topMargin = params0.topMargin;
                    final int rightMargin = params0.rightMargin;
                    final int bottomMargin = params0.bottomMargin;
                    // Apply the styled context when creating buttons
                    ContextThemeWrapper buttonContext = new ContextThemeWrapper(MainActivity.this, R.style.MyButtonStyle);

                    // The precision is read only here. A later change to fraction_precision_st
                    // does not add or remove fraction buttons; it only relabels calcButtons[5]
                    // further down.
                    fractionLayoutBuilt = true;

                    fractionPrecision = prefs.getInt("fraction_precision_st", 32);

                    // Index 0 is the button already in the layout, so this adds precision - 1
                    // buttons. With 32 that is 31 buttons labelled fractionLabels[1]..[31].
                    // fractionLabels must hold at least fractionPrecision entries.
                    for (int i = 1; i < fractionPrecision; i++) {
                        final Button fractionButton;
                        // Passing 0 as defStyleAttr means only the wrapped MyButtonStyle theme and
                        // the properties set below shape these buttons.
                        fractionButton = new Button(buttonContext, null, 0);
                        // Each generated button gets a unique id, so the views added to the layout
                        // do not collide.
                        fractionButton.setId(View.generateViewId());
                        fractionButton.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                1f));

                        // Apply the margins from fractionButton_0
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fractionButton.getLayoutParams();
                        params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
                        fractionButton.setLayoutParams(params);
                        // Set background and standard properties
                        fractionButton.setBackgroundResource(R.drawable.theme_press_round);
                        fractionButton.setText(fractionLabels[i]);
                        fractionButton.setTextColor(textColor);
                        // Example: 42 px at a scaledDensity of 2.625 gives 16 sp, the same size as
                        // the first fraction button.
                        fractionButton.setTextSize(textSizePx / getResources().getDisplayMetrics().scaledDensity);
                        fractionButton.setAllCaps(false);
                        fractionButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        fractionButton.setSoundEffectsEnabled(false);

                        if (isLightTheme) {
                            fractionButton.setTextColor(lightTextColor);
                            // Both themes use tintLists[0] here. It is read before the theme block
                            // below reassigns it, so these buttons get whatever value tintLists[0]
                            // held on entry.
                            fractionButton.setBackgroundTintList(tintLists[0]);
                        } else {
                            fractionButton.setTextColor(darkTextColor);
                            fractionButton.setBackgroundTintList(tintLists[0]);
                        }

                        fractionButton.setOnTouchListener(new ButtonTouchListener3(MainActivity.this, 26));
                        fractionLayout.addView(fractionButton);
                    }

                    ColorStateList whiteColor = UiHelper2.mainColorStateList(MainActivity.this, R.color.white);
                    ColorStateList blackColor = UiHelper2.mainColorStateList(MainActivity.this, R.color.black);

                    // Key colour groups: indices 3, 5, 6, 10, 14, 18 and 22 use tintLists[1],
                    // indices 0-2 and the image button use tintLists[2], and all other keys use
                    // tintLists[0]. themeFlags[0] and themeFlags[1] choose the text colour of the
                    // first two groups.
                    if (isLightTheme) {

                        ColorStateList hintColor = UiHelper2.mainColorStateList(MainActivity.this, R.color.theme_white_0);
                        // The feet-inch panels below are tinted with theme_white_0, while the
                        // plain keys use theme_white_1.
                        tintLists[0] = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1));
                        tintLists[0] = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1));

                        for (TextView keypadButton : keypadButtons) {
                            keypadButton.setTextColor(lightTextColor);
                        }

                        for (EditText inputField : calcInputTextViews) {
                            inputField.setTextColor(lightTextColor);
                            inputField.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
                        }

                        // Only text views 6 and 8 get a hint colour among the keypad text views.
                        keypadButtons[6].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
                        keypadButtons[8].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));

                        displayText.setTextColor(lightTextColor);

                        keypadButtons[10].setBackgroundTintList(tintLists[0]);

                        setBarColors(getResources().getColor(R.color.theme_white_0), false);
                        rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

                        LinearLayout feetInchTxtLayout = findViewById(R.id.feet_inch_text_layout);
                        LinearLayout feetTinchBttnLayout = findViewById(R.id.feet_inch_button_layout);
                        feetInchTxtLayout.setBackgroundTintList(hintColor);
                        feetTinchBttnLayout.setBackgroundTintList(hintColor);

                        for (int i = 0; i < calcButtons.length; i++) {
                            if (i == 3 || i == 5 || i == 6 || i == 10 || i == 14 || i == 18 || i == 22) {
                                calcButtons[i].setBackgroundTintList(tintLists[1]);
                                if (themeFlags[0]) {
                                    calcButtons[i].setTextColor(lightTextColor);
                                }
                            } else if (i == 0 || i == 1 || i == 2) {
                                calcButtons[i].setBackgroundTintList(tintLists[2]);
                                feetInchButtonImage.setBackgroundTintList(tintLists[2]);
                                if (themeFlags[1]) {
                                    calcButtons[i].setTextColor(lightTextColor);
                                    feetInchButtonImage.setImageTintList(blackColor);
                                }
                            } else {
                                calcButtons[i].setTextColor(lightTextColor);
                                calcButtons[i].setBackgroundTintList(tintLists[0]);
                                // The layout-defined fraction button follows the plain keys'
                                // colours, since it sits in the same row as the generated ones.
                                fractionButton_0.setTextColor(lightTextColor);
                                fractionButton_0.setBackgroundTintList(tintLists[0]);
                            }
                        }
                    } else {
                        ColorStateList darkHintColor = UiHelper2.mainColorStateList(MainActivity.this, R.color.theme_black_1);
                        // In the dark theme the plain keys take theme_black_0, and the panels and
                        // root take theme_black_1.
                        tintLists[0] = UiHelper2.mainColorStateList(MainActivity.this, R.color.theme_black_0);
                        UiHelper2.setMainActivityColor(MainActivity.this, R.color.theme_black_1, true);
                        rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                        LinearLayout feetInchTxtLayout = findViewById(R.id.feet_inch_text_layout);
                        LinearLayout feetTinchBttnLayout = findViewById(R.id.feet_inch_button_layout);
                        feetInchTxtLayout.setBackgroundTintList(darkHintColor);
                        feetTinchBttnLayout.setBackgroundTintList(darkHintColor);

                        for (int i = 0; i < calcButtons.length; i++) {
                            if (i == 3 || i == 5 || i == 6 || i == 10 || i == 14 || i == 18 || i == 22) {
                                calcButtons[i].setBackgroundTintList(tintLists[1]);
                                // In the dark theme both flag states set a text colour, so these
                                // keys never keep the colour from the layout.
                                if (themeFlags[0]) {
                                    calcButtons[i].setTextColor(darkTextColor);
                                } else {
                                    calcButtons[i].setTextColor(lightTextColor);
                                }
                            } else if (i == 0 || i == 1 || i == 2) {
                                calcButtons[i].setBackgroundTintList(tintLists[2]);
                                feetInchButtonImage.setBackgroundTintList(tintLists[2]);
                                if (themeFlags[1]) {
                                    calcButtons[i].setTextColor(darkTextColor);
                                    feetInchButtonImage.setImageTintList(whiteColor);
                                } else {
                                    calcButtons[i].setTextColor(lightTextColor);
                                    feetInchButtonImage.setImageTintList(blackColor);
                                }
                            } else {
                                calcButtons[i].setTextColor(darkTextColor);
                                calcButtons[i].setBackgroundTintList(tintLists[0]);
                            }
                        }
                    }
                }

                // From here on prefs refers to the private "userdata" file, and later reads in
                // this activity use it.
                prefs = getSharedPreferences("userdata", MODE_PRIVATE);
                fractionPrecision = prefs.getInt("fraction_precision_st", 32);
                // Precisions are powers of two from 2 to 128, mapped to fractionLabels2 at index
                // log2(p) - 1. For example, 32 maps to index 4, "1/32\"". Any other stored value
                // leaves the calcButtons[5] label unchanged.
                if (fractionPrecision == 2) {
                    calcButtons[5].setText(fractionLabels2[0]);
                } else if (fractionPrecision == 4) {
                    calcButtons[5].setText(fractionLabels2[1]);
                } else if (fractionPrecision == 8) {
                    calcButtons[5].setText(fractionLabels2[2]);
                } else if (fractionPrecision == 16) {
                    calcButtons[5].setText(fractionLabels2[3]);
                } else if (fractionPrecision == 32) {
                    calcButtons[5].setText(fractionLabels2[4]);
                } else if (fractionPrecision == 64) {
                    calcButtons[5].setText(fractionLabels2[5]);
                } else if (fractionPrecision == 128) {
                    calcButtons[5].setText(fractionLabels2[6]);
                }

                // 22 labels in total: 9 length units, 10 area units and 3 more. The stored index
                // selects one of them.
                String[] unitLabels = {
                        // Length
                        "mm", "cm", "m", "km", "In", "Ft", "Mi", "Yd", "Mil",
                        // Area
                        "mm\u00b2", "cm\u00b2", "m\u00b2", "km\u00b2", "In\u00b2", "Ft\u00b2", "Mi\u00b2", "Yd\u00b2", "ac", "hc",
                        "gt", "Bi", "c"
                };

                // The default index 2 is "m". A stored value outside 0..21 would throw
                // ArrayIndexOutOfBoundsException on the next line.
                selectedUnitIndex = prefs.getInt("ft_in_conversion_selected_st", 2);

                keypadButtons[10].setText(unitLabels[selectedUnitIndex]);

            } else {
                showProDialog();
            }
        }
    }

    /**
     * The default 32 matches the preference default read in setMode.
     */
    public int fractionPrecision = 32;
    /**
     * Ordered by power of two, from 1/2 to 1/128. The lookup in setMode depends on this order.
     */
    public final String[] fractionLabels2 = {"1/2\"", "1/4\"", "1/8\"", "1/16\"", "1/32\"", "1/64\"", "1/128\""};
    public TableLayout basicHistoryTable, advancedTable;
    public ScrollView buttonConstructionScrollView, converterScroll;
    public int lightTextColor, darkTextColor;
    public final ColorStateList[] tintLists = new ColorStateList[3];
    /**
     * Index 0 controls text colour for the key group tinted with tintLists[1], and index 1 for
     * keys 0-2 and the image button.
     */
    public final boolean[] themeFlags = {true, true};
    public TextView displayText;
    public ImageView feetInchButtonImage;
    public RelativeLayout rootLayout;
    public SharedPreferences prefs;
    public View anchorView2;
    public boolean fractionLayoutBuilt = false;
    public boolean autoScroll = true, isLightTheme = true;
    public int feetInchOpenCount = 0;

    /**
     * Overwritten when the feet-inch mode opens, where the preference default is 2, not 5.
     */
    public int selectedUnitIndex = 5;
    public boolean conversionOpen = false;

}
