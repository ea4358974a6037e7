package com.nordanex.smartcalculatorallinonecalculator;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import ads.BannerAd;
import app.base.BaseActivity;
import expression.ExpressionEvaluator;
import app.listeners.ActivityHelpers;
import app.listeners.ButtonTouchListener3;
import app.listeners.ConversionUnitListener;
import app.listeners.UiHelper2;

/**
 * Activity behind the filling panel toggle, the in-place unit picker for the feet-inch converter,
 * and the feet-inch plus, minus and equal buttons. Many views live in fixed-size arrays, so any
 * index used here must stay below that array's length.
 */
public class MainActivity extends BaseActivity {

    // ============================ UI CACHE / SHARED ============================
    public SharedPreferences prefs;
    public LinearLayout fillingContainer;
    public View overlayView;
    public View fillingView;
    public boolean isLightTheme = true;

    public final ColorStateList[] tintLists = new ColorStateList[3];
    public final boolean[] themeFlags = {true, true};
    public final TextView[] textViews = new TextView[102];
    public final LinearLayout[] buttonLayouts = new LinearLayout[51];
    public final EditText[] inputFields = new EditText[2];
    public ScrollView converterScroll;

    // ========================== FILLING ANIMATIONS ===========================
    public Animation showAnimation;
    public Animation hideAnimation;
    public final boolean[] enabledFlags = {false, false, false, false, false, false, false, false, false, false, false, false,
            false, false, false, false, false};
    public boolean useAltTint = false;

    // =============================== AD / VIEWS =============================
    public BannerAd adView;
    public int lightTextColor;
    public int darkTextColor;
    public final TextView[] labelViews = new TextView[11];

    // =========================== FEET FT‑IN ================================
    public boolean conversionOpen = false;              // bottom conversion grid open?
    public double currentValue = 0.0;
    public double inchValue = 0.0;  //it count total inchs value
    public int selectedUnitIndex = 5; // 0 = mm, 1 = cm, ..., 8 = Mil

    // =========================== ANCHORS =============================
    public View anchorView;
    public View anchorView2;

    // =================================================================
    // ========================= FILLING MANAGER ========================
    // =================================================================
    @SuppressLint("ClickableViewAccessibility")
    public void filling_button(View view) {
        handleButtonPress();
        // enabledFlags[5] marks the filling panel as open. When it is set, the hide animation
        // plays and delayed action 13 runs after 500 ms. This method only sets the flag; nothing
        // here clears it.
        if (enabledFlags[5]) {

            ActivityHelpers.postDelayedShow(this, 13, new Handler(Looper.getMainLooper()), 500L);
            fillingView.startAnimation(hideAnimation);
            return;
        }
        if (!enabledFlags[5]) {
            LayoutInflater inflater = getLayoutInflater();
            fillingView = inflater.inflate(com.nordanex.smartcalculatorallinonecalculator.R.layout.add_filling, null, false);
            // The panel must be attached before the findViewById calls below. Those lookups search
            // the activity's view tree, so ids from add_filling resolve only after this addView.
            fillingContainer.addView(fillingView);
            fillingView.startAnimation(showAnimation);
            ImageView image_0 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.filling_image_0);
            ImageView image_1 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.filling_image_1);
            ImageView image_2 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.filling_image_2);
            ImageView image_3 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.filling_image_3);
            ImageView image_4 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.filling_image_4);
            ImageView image_5 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.filling_image_5);
            buttonLayouts[12].setBackgroundTintList(tintLists[1]);
            // Text in textViews[24] and [25] is black when isLightTheme equals themeFlags[0], and
            // white otherwise.
            if (isLightTheme) {
                if (themeFlags[0]) {
                    UiHelper2.setMainTextColor(this, R.color.black, textViews[24]);
                    textViews[25].setTextColor(getResources().getColor(R.color.black));
                } else {
                    UiHelper2.setMainTextColor(this, R.color.white, textViews[24]);
                    textViews[25].setTextColor(getResources().getColor(R.color.white));
                }
            } else {
                if (!themeFlags[0]) {
                    UiHelper2.setMainTextColor(this, R.color.black, textViews[24]);
                    textViews[25].setTextColor(getResources().getColor(R.color.black));
                } else {
                    UiHelper2.setMainTextColor(this, R.color.white, textViews[24]);
                    textViews[25].setTextColor(getResources().getColor(R.color.white));
                }
            }

            ColorStateList tintStateList = ColorStateList.valueOf(getResources().getColor(R.color.black));

            // In the light theme, the panel background and images 0, 1, 4 and 5 are tinted. In the
            // other theme they keep their layout tint.
            if (isLightTheme) {
                LinearLayout addFillingLayout = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.add_filling_layout);
                addFillingLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                image_0.setImageTintList(tintStateList);
                image_1.setImageTintList(tintStateList);
                image_4.setImageTintList(tintStateList);
                image_5.setImageTintList(tintStateList);
            }
            // With useAltTint set, images 2 and 3 are tinted black only in the light theme.
            // Without it, they always take tintLists[2].
            if (useAltTint) {
                if (isLightTheme) {
                    image_2.setImageTintList(tintStateList);
                    image_3.setImageTintList(tintStateList);
                }
            } else {
                if (!useAltTint) {
                    image_2.setImageTintList(tintLists[2]);
                    tintStateList = tintLists[2];
                    image_3.setImageTintList(tintStateList);
                }
            }
            applyThemeToDirtySections();
            // Delayed action 14 is posted only after the theme pass has run on the new panel.
            ActivityHelpers.postDelayedShow(MainActivity.this, 14, new Handler(Looper.getMainLooper()), 50L);
            // Set after the panel is built, so the next press of this button takes the hide
            // branch.
            enabledFlags[5] = true;
            LinearLayout[] normalButtons = {
                    findViewById(R.id.filling_layout_click_0),
                    findViewById(R.id.filling_layout_click_1),
                    findViewById(R.id.filling_layout_click_2),
                    findViewById(R.id.filling_layout_click_3),
                    findViewById(R.id.filling_layout_click_4),
                    findViewById(R.id.filling_layout_click_5)
            };

            for (int i = 0; i < normalButtons.length; i++) {
                if (isLightTheme) {
                    UiHelper2.setLayoutTint(this, R.color.theme_white_1, normalButtons[i]);
                }
                // Every panel button gets its own touch listener of kind 8. In the light theme its
                // background tint is also set.
                normalButtons[i].setOnTouchListener(new ButtonTouchListener3(MainActivity.this, 8));
            }
        }
    }

    // =================================================================
    // ===================== IN‑PLACE FT‑IN UNIT PICKER =================
    // =================================================================
    public void ft_in_open_select_conversion_unit(View view) {
        handleButtonPress();
        // The picker toggles on conversionOpen. Opening hides the scroll view and the button
        // table, and closing restores both.
        if (!conversionOpen) {
            converterScroll.setVisibility(View.GONE);
            TableLayout tblr = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.feet_inch_button_tbr);
            tblr.setVisibility(View.GONE);
            conversionOpen = true;
            // Clears any running animation on the views just hidden so they do not keep animating
            // while gone.
            converterScroll.clearAnimation();
            tblr.clearAnimation();
            LinearLayout addViewLayout_0 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.add_converion_unit_layout);
            addViewLayout_0.setVisibility(View.VISIBLE);

            LayoutInflater inflater_0 = getLayoutInflater();
            anchorView = inflater_0.inflate(com.nordanex.smartcalculatorallinonecalculator.R.layout.add_conversion_unit, null, false);
            addViewLayout_0.addView(anchorView);
            anchorView.startAnimation(showAnimation);
            String[] targetUnit = {"mm", "cm", "m", "km", "In", "Ft", "Mi", "Yd", "Mil"};
            // how much of each target unit makes one inch
            String[] equivalent = {"25.4", "2.54", "0.0254", "0.0000254", "1.0", "0.0833333", "0.0000157828", "0.0277777778", "1000"};

            // Re-read from preferences on every open, falling back to 2 when nothing is stored.
            // The stored value must be 0 to 8, because it indexes targetUnit here and checkBoxes
            // below; anything else throws ArrayIndexOutOfBoundsException.
            selectedUnitIndex = prefs.getInt("ft_in_conversion_selected_st", 2); // 2 => m
            labelViews[10].setText(targetUnit[selectedUnitIndex]);

            CheckBox[] checkBoxes = {
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.check_box_0),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.check_box_1),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.check_box_2),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.check_box_3),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.check_box_4),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.check_box_5),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.check_box_6),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.check_box_7),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.check_box_8)};

            TextView[] labelTexts = {
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.text_view_0),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.text_view_1),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.text_view_2),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.text_view_3),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.text_view_4),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.text_view_5),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.text_view_6),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.text_view_7),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.text_view_8)};

            TextView[] labelResults = {
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.text_view_ft_inch_unit_0),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.text_view_ft_inch_unit_1),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.text_view_ft_inch_unit_2),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.text_view_ft_inch_unit_3),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.text_view_ft_inch_unit_4),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.text_view_ft_inch_unit_5),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.text_view_ft_inch_unit_6),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.text_view_ft_inch_unit_7),
                    findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.text_view_ft_inch_unit_8)};
            TextView topLabel = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.add_conversion_unit_top_text);
            // The top label's background tint is the same in both themes. Only the text color
            // differs, and in the light theme the text color changes only when themeFlags[0] is
            // set.
            if (isLightTheme) {
                topLabel.setBackgroundTintList(tintLists[1]);
                if (themeFlags[0]) {
                    topLabel.setTextColor(lightTextColor);
                }
            } else {
                topLabel.setBackgroundTintList(tintLists[1]);
                if (themeFlags[0]) {
                    topLabel.setTextColor(darkTextColor);
                } else {
                    topLabel.setTextColor(lightTextColor);
                }
            }
            // Exactly the row matching selectedUnitIndex ends up checked, and every other box is
            // explicitly unchecked. Each listener gets the shared arrays so it can move that
            // single check itself.
            for (int i = 0; i < 9; i++) {
                if (selectedUnitIndex == i) {
                    checkBoxes[i].setChecked(true);
                } else {
                    checkBoxes[i].setChecked(false);
                }
                // Checkbox, label and result colors are forced to black only in the light theme.
                // The other theme keeps the colors from the layout.
                if (isLightTheme) {
                    checkBoxes[i].setTextColor(getResources().getColor(R.color.black));
                    checkBoxes[i].setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                    UiHelper2.setMainTextColor(this, R.color.black, labelTexts[i]);
                    UiHelper2.setMainTextColor(this, R.color.black, labelResults[i]);
                }
                final int row = i;
                checkBoxes[i].setOnClickListener(new ConversionUnitListener(MainActivity.this, row, targetUnit, checkBoxes, equivalent));
            }
            // currentValue is multiplied by the per-inch factors, so it is read as inches. Zero
            // blanks every row instead of showing nine zeros.
            if (currentValue == 0) {
                for (int k = 0; k < 9; k++) labelResults[k].setText("");
            } else {
                for (int k = 0; k < 9; k++) {
                    double m = currentValue * Double.parseDouble(equivalent[k]);
                    // round for display
                    if (k == 4 || k == 5) { // show readable numbers
                        m = Math.round(m * 100.0) / 100.0;
                    }
                    String valText = formatNumber(m);
                    labelResults[k].setText(localizeNumbersInText(valText));
                }
            }


        } else {
            converterScroll.setVisibility(View.VISIBLE);
            TableLayout tblr = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.feet_inch_button_tbr);
            tblr.setVisibility(View.VISIBLE);
            conversionOpen = false;
            LinearLayout addViewLayout_1 = findViewById(com.nordanex.smartcalculatorallinonecalculator.R.id.add_converion_unit_layout);
            // Removing every child drops the inflated anchorView. Each open inflates a fresh copy,
            // so only one copy sits in the container at a time.
            addViewLayout_1.removeAllViews();
            addViewLayout_1.setVisibility(View.GONE);
            addViewLayout_1.clearAnimation();
            converterScroll.startAnimation(showAnimation);
            tblr.startAnimation(showAnimation);
        }
    }
    // =================================================================
    // =================== FT‑IN OPERATION BUTTONS =====================
    // =================================================================

    public void ft_inch_plus(View view) {
        handleButtonPress();
        // Blank fields become "0" so an empty feet, inches or fraction box counts as zero instead
        // of reaching the parsers as an empty string.
        String downstairFet = inputFields[0].getText().toString().trim();
        String downstairInches = inputFields[1].getText().toString().trim();
        String downstairFraction = labelViews[1].getText().toString().trim();
        // Safe fallbacks
        String safeFet = TextUtils.isEmpty(downstairFet) ? "0" : downstairFet;
        String safeInches = TextUtils.isEmpty(downstairInches) ? "0" : downstairInches;
        String safeFraction = TextUtils.isEmpty(downstairFraction) ? "0" : downstairFraction;

        double currentNumaricValur1 = parseNumber(safeFet);
        double currentNumaricValur2 = parseNumber(safeInches);
        double currentNumaricValur3 = parseFraction(safeFraction);
        // Folds feet, inches and fraction into one inch total. For example, 5 ft, 3 in and a
        // fraction of 1/2 build "(5.0*12)+(3.0+0.5)", which evaluates to 63.5 inches.
        String input = "(" + currentNumaricValur1 + "*12)+(" + currentNumaricValur2 + "+" + currentNumaricValur3 + ")";
        ExpressionEvaluator eval = new ExpressionEvaluator(input);
        inchValue = eval.evaluate();
        if (inchValue != 0) {
            // The operator still shown in labelViews[3] applies to the value just entered. A
            // pending "-" negates it before the running total is refreshed. After that, this
            // button's own operator is shown for the next entry.
            if (ActivityHelpers.containsText(labelViews[3], "-")) {
                inchValue = inchValue * -1;
            }
            refreshFeetInches();
            labelViews[3].setText("+");
            labelViews[3].setVisibility(View.VISIBLE);
        } else {
            labelViews[3].setText("+");
            labelViews[3].setVisibility(View.VISIBLE);
        }

    }

    public void ft_inch_minus(View view) {
        handleButtonPress();
        String downstairFet = inputFields[0].getText().toString().trim();
        String downstairInches = inputFields[1].getText().toString().trim();
        String downstairFraction = labelViews[1].getText().toString().trim();
        String safeFet = TextUtils.isEmpty(downstairFet) ? "0" : downstairFet;
        String safeInches = TextUtils.isEmpty(downstairInches) ? "0" : downstairInches;
        String safeFraction = TextUtils.isEmpty(downstairFraction) ? "0" : downstairFraction;
        double currentNumaricValur1 = parseNumber(safeFet);
        double currentNumaricValur2 = parseNumber(safeInches);
        double currentNumaricValur3 = parseFraction(safeFraction);
        String input = "(" + currentNumaricValur1 + "*12)+(" + currentNumaricValur2 + "+" + currentNumaricValur3 + ")";
        ExpressionEvaluator eval = new ExpressionEvaluator(input);
        inchValue = eval.evaluate();
        if (inchValue != 0) {
            // Same sign rule as ft_inch_plus. The previously shown operator decides the sign of
            // this entry, and "-" is shown only afterwards.
            if (ActivityHelpers.containsText(labelViews[3], "-")) {
                inchValue = inchValue * -1;
            }
            refreshFeetInches();
            labelViews[3].setText("-");
            labelViews[3].setVisibility(View.VISIBLE);
        } else {
            labelViews[3].setText("-");
            labelViews[3].setVisibility(View.VISIBLE);
        }
    }

    public void ft_inch_equal(View view) {
        handleButtonPress();
        String downstairFet = inputFields[0].getText().toString().trim();
        String downstairInches = inputFields[1].getText().toString().trim();
        String downstairFraction = labelViews[1].getText().toString().trim();
        String safeFet = TextUtils.isEmpty(downstairFet) ? "0" : downstairFet;
        String safeInches = TextUtils.isEmpty(downstairInches) ? "0" : downstairInches;
        String safeFraction = TextUtils.isEmpty(downstairFraction) ? "0" : downstairFraction;
        double currentNumaricValur1 = parseNumber(safeFet);
        double currentNumaricValur2 = parseNumber(safeInches);
        double currentNumaricValur3 = parseFraction(safeFraction);
        String input = "(" + currentNumaricValur1 + "*12)+(" + currentNumaricValur2 + "+" + currentNumaricValur3 + ")";
        ExpressionEvaluator eval = new ExpressionEvaluator(input);
        inchValue = eval.evaluate();
        // Equal applies no sign from labelViews[3]. The operator label is cleared only when the
        // entry is non-zero, so a zero entry leaves the pending operator visible.
        if (inchValue != 0) {
            refreshFeetInches();
            labelViews[3].setText("");
        }
    }
}
