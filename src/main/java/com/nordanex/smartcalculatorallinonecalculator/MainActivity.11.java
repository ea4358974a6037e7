package com.nordanex.smartcalculatorallinonecalculator;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import app.base.BaseActivity;
import app.listeners.ActivityHelpers;
import helpers.ButtonTouchListener;
import app.listeners.MainActivityUiTask;
import app.listeners.ScrollSectionRunnable;
import helpers.UiHelpers;

/**
 * Holds the calculator, converter and finance views as public fields and arrays so helper classes
 * can drive them. Array slots are fixed indices; for example enabledFlags[10], [12] and [16] mark
 * whether the compound, CAGR and compare-loan lists are currently inflated.
 */
public class MainActivity extends BaseActivity {
    public TableRow historyRow;
    public Animation hideAnimation;
    public Animation showAnimation;
    public ScrollView historyScroll;
    public LinearLayout sectionLayout9;
    public LinearLayout dateLayout;
    public LinearLayout bmiLayout;
    public FrameLayout adContainer;
    public RelativeLayout rootLayout;
    public LinearLayout calculatorLayout;
    public LinearLayout addUnitLayout;
    public TextView convertResultValue;
    public int darkTextColor;
    public int lightTextColor;
    public SharedPreferences prefs;
    public View sectionDivider7;
    public ScrollView converterScroll;
    public View sectionDivider9;
    public View sectionDivider11;
    public View listPanel;
    public boolean inverseMode = false;
    public boolean isLightTheme = true;
    public boolean isResultShown = false;
    public int cursorPosition = 0;
    public final ColorStateList[] tintLists = new ColorStateList[3];
    public final int[] textColors = new int[3];
    public final boolean[] themeFlags = {true, true};
    public boolean inputActive = false;
    public int currentMode = 0;
    public final TextView[] textViews = new TextView[102];
    public final LinearLayout[] buttonLayouts = new LinearLayout[51];
    public final boolean[] enabledFlags = {false, false, false, false, false, false, false, false, false, false, false, false,
            false, false, false, false, false};
    public boolean useAltTint = false;
    public final TextView[] magnitudeNames = new TextView[11];
    public final EditText[] converterInputs = new EditText[2];
    public final Button[] converterButtons = new Button[23];
    public boolean feetActive = true;
    public boolean firstFieldUntouched = true;
    public boolean fractionEnabled = true;
    public double currentValue = 0.0;
    public double inchValue = 0.0;
    public boolean conversionOpen = false;

    /**
     * Handles BACK. In input mode it steps back to the add-unit screen for the current mode.
     * Otherwise it arms a double-press exit or shows the rate dialog.
     */
    public void back_button(View view) {
        buttonClickFeedback();
        Handler h;
        if (this.inputActive) {
            int i = this.currentMode;
            if (i == 0) {
                this.inputActive = false;
                if (this.isLightTheme) {
                    UiHelpers.setMainActivityColor(this, R.color.theme_white_0, false);
                    this.rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                } else {
                    UiHelpers.setMainActivityColor(this, R.color.theme_black_1, true);
                    this.rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                }
                this.calculatorLayout.setVisibility(View.GONE);
                this.addUnitLayout.setVisibility(View.VISIBLE);
                this.historyScroll.setVisibility(View.GONE);
                this.historyRow.setVisibility(View.GONE);
                // INVISIBLE rather than GONE, so the ad container still keeps its layout space.
                this.adContainer.setVisibility(View.INVISIBLE);
                // The two posts are staggered at 100 ms and 500 ms so they run in that order after
                // the visibility changes have been applied.
                new Handler(Looper.getMainLooper()).postDelayed(new ScrollSectionRunnable(this, 29), 100);
                new Handler(Looper.getMainLooper()).postDelayed(new MainActivityUiTask(this, 0), 500);
            } else if (i == 1) {
                this.inputActive = false;
                if (this.isLightTheme) {
                    UiHelpers.setMainActivityColor(this, R.color.theme_white_0, false);
                    this.rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                } else {
                    UiHelpers.setMainActivityColor(this, R.color.theme_black_1, true);
                    this.rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                }
                this.calculatorLayout.setVisibility(View.GONE);
                this.addUnitLayout.setVisibility(View.VISIBLE);
                this.historyScroll.setVisibility(View.GONE);
                this.historyRow.setVisibility(View.GONE);
                this.adContainer.setVisibility(View.INVISIBLE);
                new Handler(Looper.getMainLooper()).postDelayed(new MainActivityUiTask(this, 1), 100);
                new Handler(Looper.getMainLooper()).postDelayed(new MainActivityUiTask(this, 2), 500);
            } else if (i == 2) {
                // While the add-conversion panel is open, BACK only closes that panel and returns.
                // inputActive stays true, so a second press is needed to leave the converter.
                if (this.conversionOpen) {
                    this.converterScroll.setVisibility(View.VISIBLE);
                    TableLayout feetInch = findViewById(R.id.feet_inch_button_tbr);
                    feetInch.setVisibility(View.VISIBLE);
                    this.conversionOpen = false;
                    LinearLayout addConversion = findViewById(R.id.add_converion_unit_layout);
                    // The panel's children are removed so the next opening starts from an empty
                    // layout.
                    addConversion.removeAllViews();
                    addConversion.setVisibility(View.GONE);
                    addConversion.clearAnimation();
                    this.converterScroll.startAnimation(this.showAnimation);
                    feetInch.startAnimation(this.showAnimation);
                    return;
                }
                this.inputActive = false;
                if (this.isLightTheme) {
                    UiHelpers.setMainActivityColor(this, R.color.theme_white_0, false);
                    this.rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
                } else {
                    UiHelpers.setMainActivityColor(this, R.color.theme_black_1, true);
                    this.rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
                }
                // 33 is View.FOCUS_UP, so the converter scrolls back to its top.
                this.converterScroll.fullScroll(33);
                this.calculatorLayout.setVisibility(View.GONE);
                this.addUnitLayout.setVisibility(View.VISIBLE);
                this.magnitudeNames[1].setText("");
                this.magnitudeNames[1].setVisibility(View.GONE);
                this.converterInputs[0].setText("");
                this.converterInputs[1].setText("");
                this.magnitudeNames[3].setText("");
                this.magnitudeNames[3].setVisibility(View.GONE);
                // These three flags return the converter to its start state. The keypad labels
                // below are reset to the feet forms so they agree with feetActive being true.
                this.feetActive = true;
                this.firstFieldUntouched = true;
                this.fractionEnabled = true;
                // Slot 10 holds "00'" and the others hold a digit plus the feet mark. The keypad
                // mapping is: button 19 gets "00'", 20 gets "0'", 15 to 17 get 1 to 3, 11 to 13
                // get 4 to 6, and 7 to 9 get 7 to 9.
                String[] labels_feetprefix = {"0'", "1'", "2'", "3'", "4'", "5'", "6'", "7'", "8'", "9'", "00'"};
                this.converterButtons[19].setText(labels_feetprefix[10]);
                this.converterButtons[20].setText(labels_feetprefix[0]);
                this.converterButtons[15].setText(labels_feetprefix[1]);
                this.converterButtons[16].setText(labels_feetprefix[2]);
                this.converterButtons[17].setText(labels_feetprefix[3]);
                this.converterButtons[11].setText(labels_feetprefix[4]);
                this.converterButtons[12].setText(labels_feetprefix[5]);
                this.converterButtons[13].setText(labels_feetprefix[6]);
                this.converterButtons[7].setText(labels_feetprefix[7]);
                this.converterButtons[8].setText(labels_feetprefix[8]);
                this.converterButtons[9].setText(labels_feetprefix[9]);
                // Both fields were just cleared, so this puts the cursor at position 0.
                this.converterInputs[0].setSelection(this.converterInputs[0].length());
                this.magnitudeNames[8].setText("");
                this.magnitudeNames[6].setText("");
                this.magnitudeNames[5].setText("");
                this.magnitudeNames[5].setVisibility(View.GONE);
                // Buttons 3 and 4 get the same tints in either theme; only their text colors
                // depend on the theme. In the light theme, button 3 keeps its current text color
                // when themeFlags[0] is false.
                if (this.isLightTheme) {
                    this.converterButtons[3].setBackgroundTintList(this.tintLists[1]);
                    if (this.themeFlags[0]) {
                        this.converterButtons[3].setTextColor(this.lightTextColor);
                    }
                    this.converterButtons[4].setTextColor(this.lightTextColor);
                    this.converterButtons[4].setBackgroundTintList(this.tintLists[0]);
                } else {
                    this.converterButtons[3].setBackgroundTintList(this.tintLists[1]);
                    if (this.themeFlags[0]) {
                        this.converterButtons[3].setTextColor(this.darkTextColor);
                    } else {
                        this.converterButtons[3].setTextColor(this.lightTextColor);
                    }
                    this.converterButtons[4].setTextColor(this.darkTextColor);
                    this.converterButtons[4].setBackgroundTintList(this.tintLists[0]);
                }
                // Zeroed here so a later conversion cannot reuse the value from the previous
                // session.
                this.currentValue = 0.0;
                this.inchValue = 0.0;
                this.convertResultValue.setVisibility(View.GONE);
                this.adContainer.setVisibility(View.INVISIBLE);
                new Handler(Looper.getMainLooper()).postDelayed(new MainActivityUiTask(this, 3), 100);
                h = new Handler(Looper.getMainLooper());
                h.postDelayed(new MainActivityUiTask(this, 4), 500);
                return;
            }
            return;
        }
        // The purchase flag defaults to false when it was never stored.
        boolean purcasedVersion = this.prefs.getBoolean("alreadypurchased_st", false);
        // The exit path is taken when fewer than two characters were typed, when a result is on
        // screen, or for purchased users. Every other case goes to the rate dialog instead.
        if (this.cursorPosition < 2 || this.isResultShown || purcasedVersion) {
            // A second BACK press within the delay closes the app
            if (this.inverseMode) {
                finish();
                return;
            }
            // inverseMode marks that the first press happened. The delayed task is posted 2000 ms
            // later.
            this.inverseMode = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            h = new Handler(Looper.getMainLooper());
            h.postDelayed(new androidx.activity.d_2(24, this), 2000);
            return;
        }
        showRateUsDialog();
    }

    /**
     * Toggles the CAGR list. When it is open, the hide animation starts and delayed action 22 is
     * posted for 500 ms later. When it is closed, the list is inflated, themed and wired.
     * enabledFlags[12] is not cleared on the hide path.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void cagr_layout_button(View view) {
        buttonClickFeedback();
        if (this.enabledFlags[12]) {
            ActivityHelpers.postDelayedAction(this, 22, new Handler(Looper.getMainLooper()), 500L);
            this.sectionDivider11.startAnimation(this.hideAnimation);
        } else if (!this.enabledFlags[12]) {
            View addCagrList = getLayoutInflater().inflate(R.layout.add_finance_cagr_list_layout, null, false);
            this.sectionDivider11 = addCagrList;
            this.bmiLayout.addView(addCagrList);
            this.sectionDivider11.startAnimation(this.showAnimation);
            // These lookups only find the buttons because the inflated list was already added to
            // bmiLayout above. Moving them before addView would return nulls.
            Button[] setFinanceCagrButtonValue = {findViewById(R.id.b_cagr_0), findViewById(R.id.b_cagr_1), findViewById(R.id.b_cagr_2), findViewById(R.id.b_cagr_3)};
            this.buttonLayouts[44].setBackgroundTintList(this.tintLists[1]);
            // When themeFlags[0] is true the text contrasts with the theme: black on light, white
            // on dark. When it is false, the colors swap.
            if (this.isLightTheme) {
                if (this.themeFlags[0]) {
                    UiHelpers.setMainTextColor(this, R.color.black, this.textViews[88]);
                    this.textViews[89].setTextColor(getResources().getColor(R.color.black));
                } else {
                    UiHelpers.setMainTextColor(this, R.color.white, this.textViews[88]);
                    this.textViews[89].setTextColor(getResources().getColor(R.color.white));
                }
            } else if (!this.themeFlags[0]) {
                UiHelpers.setMainTextColor(this, R.color.black, this.textViews[88]);
                this.textViews[89].setTextColor(getResources().getColor(R.color.black));
            } else {
                UiHelpers.setMainTextColor(this, R.color.white, this.textViews[88]);
                this.textViews[89].setTextColor(getResources().getColor(R.color.white));
            }
            if (this.isLightTheme) {
                UiHelpers.setLayoutTint(this, R.color.theme_white_1, (LinearLayout) findViewById(R.id.add_cagr_layout));
                for (int i = 0; i < 4; i++) {
                    setFinanceCagrButtonValue[i].setTextColor(getResources().getColor(R.color.black));
                }
            }
            // This runs after the light-theme black loop, so it overrides buttons 1 to 3 with
            // textColors[2]. Button 0 keeps its color.
            if (!this.useAltTint) {
                setFinanceCagrButtonValue[1].setTextColor(this.textColors[2]);
                setFinanceCagrButtonValue[2].setTextColor(this.textColors[2]);
                setFinanceCagrButtonValue[3].setTextColor(this.textColors[2]);
            }
            // This call runs while enabledFlags[12] is still false. The flag is set only
            // afterwards.
            applyThemeToDirtySections();
            this.enabledFlags[12] = true;
            for (int i2 = 0; i2 < 4; i2++) {
                if (this.isLightTheme) {
                    setFinanceCagrButtonValue[i2].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                }
                // 17 is the code this section passes to ButtonTouchListener. The compare-loan
                // section uses 21 and the compound section uses 14.
                setFinanceCagrButtonValue[i2].setOnTouchListener(new ButtonTouchListener(this, 17));
            }
        }
    }

    /**
     * Toggles the compare-loan list in the same way as the CAGR section. It uses enabledFlags[16],
     * sectionDivider7 and delayed action 26.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void compare_loan_layout_button(View view) {
        buttonClickFeedback();
        if (this.enabledFlags[16]) {
            ActivityHelpers.postDelayedAction(this, 26, new Handler(Looper.getMainLooper()), 500L);
            this.sectionDivider7.startAnimation(this.hideAnimation);
        } else if (!this.enabledFlags[16]) {
            View addCompareLoanList = getLayoutInflater().inflate(R.layout.add_finance_compare_loan_list_layout, null, false);
            this.sectionDivider7 = addCompareLoanList;
            this.sectionLayout9.addView(addCompareLoanList);
            this.sectionDivider7.startAnimation(this.showAnimation);
            // These lookups must stay after addView to sectionLayout9, or they return nulls.
            Button[] setFinanceCompareLoanButtonValue = {findViewById(R.id.b_compare_0), findViewById(R.id.b_compare_1), findViewById(R.id.b_compare_2), findViewById(R.id.b_compare_3), findViewById(R.id.b_compare_4), findViewById(R.id.b_compare_5)};
            this.buttonLayouts[38].setBackgroundTintList(this.tintLists[1]);
            if (this.isLightTheme) {
                if (this.themeFlags[0]) {
                    this.textViews[76].setTextColor(getResources().getColor(R.color.black));
                } else {
                    this.textViews[76].setTextColor(getResources().getColor(R.color.white));
                }
            } else if (!this.themeFlags[0]) {
                this.textViews[76].setTextColor(getResources().getColor(R.color.black));
            } else {
                this.textViews[76].setTextColor(getResources().getColor(R.color.white));
            }
            if (this.isLightTheme) {
                UiHelpers.setLayoutTint(this, R.color.theme_white_1, (LinearLayout) findViewById(R.id.add_compare_layout));
                for (int i = 0; i < 6; i++) {
                    setFinanceCompareLoanButtonValue[i].setTextColor(getResources().getColor(R.color.black));
                }
            }
            // Overrides buttons 2, 4 and 5 after the black loop. Buttons 0, 1 and 3 keep the
            // earlier color.
            if (!this.useAltTint) {
                setFinanceCompareLoanButtonValue[2].setTextColor(this.textColors[2]);
                setFinanceCompareLoanButtonValue[4].setTextColor(this.textColors[2]);
                setFinanceCompareLoanButtonValue[5].setTextColor(this.textColors[2]);
            }
            applyThemeToDirtySections();
            this.enabledFlags[16] = true;
            for (int i2 = 0; i2 < 6; i2++) {
                if (this.isLightTheme) {
                    setFinanceCompareLoanButtonValue[i2].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                }
                setFinanceCompareLoanButtonValue[i2].setOnTouchListener(new ButtonTouchListener(this, 21));
            }
        }
    }

    /**
     * Toggles the compound list using enabledFlags[10] and sectionDivider9. The open branch only
     * starts the hide animation; it posts no delayed action and leaves the flag set.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void compound_layout_button(View view) {
        buttonClickFeedback();
        if (this.enabledFlags[10]) {
            this.sectionDivider9.startAnimation(this.hideAnimation);
        } else if (!this.enabledFlags[10]) {
            View addCompoundList = getLayoutInflater().inflate(R.layout.add_finance_compound_list_layout, null, false);
            this.sectionDivider9 = addCompoundList;
            this.dateLayout.addView(addCompoundList);
            this.sectionDivider9.startAnimation(this.showAnimation);
            // These lookups must stay after addView to dateLayout, or they return nulls.
            Button[] setFinanceCompoundButtonValue = {findViewById(R.id.b_compound_0), findViewById(R.id.b_compound_1), findViewById(R.id.b_compound_2), findViewById(R.id.b_compound_3)};
            this.buttonLayouts[40].setBackgroundTintList(this.tintLists[1]);
            if (this.isLightTheme) {
                if (this.themeFlags[0]) {
                    UiHelpers.setMainTextColor(this, R.color.black, this.textViews[80]);
                    this.textViews[81].setTextColor(getResources().getColor(R.color.black));
                } else {
                    UiHelpers.setMainTextColor(this, R.color.white, this.textViews[80]);
                    this.textViews[81].setTextColor(getResources().getColor(R.color.white));
                }
            } else if (!this.themeFlags[0]) {
                UiHelpers.setMainTextColor(this, R.color.black, this.textViews[80]);
                this.textViews[81].setTextColor(getResources().getColor(R.color.black));
            } else {
                UiHelpers.setMainTextColor(this, R.color.white, this.textViews[80]);
                this.textViews[81].setTextColor(getResources().getColor(R.color.white));
            }
            if (this.isLightTheme) {
                UiHelpers.setLayoutTint(this, R.color.theme_white_1, (LinearLayout) findViewById(R.id.add_compound_layout));
                for (int i = 0; i < 4; i++) {
                    setFinanceCompoundButtonValue[i].setTextColor(getResources().getColor(R.color.black));
                }
            }
            // Overrides buttons 1 to 3 after the black loop, leaving button 0 unchanged.
            if (!this.useAltTint) {
                setFinanceCompoundButtonValue[1].setTextColor(this.textColors[2]);
                setFinanceCompoundButtonValue[2].setTextColor(this.textColors[2]);
                setFinanceCompoundButtonValue[3].setTextColor(this.textColors[2]);
            }
            applyThemeToDirtySections();
            this.enabledFlags[10] = true;
            for (int i2 = 0; i2 < 4; i2++) {
                if (this.isLightTheme) {
                    setFinanceCompoundButtonValue[i2].setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                }
                setFinanceCompoundButtonValue[i2].setOnTouchListener(new ButtonTouchListener(this, 14));
            }
        }
    }
}
