package com.nordanex.smartcalculatorallinonecalculator;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.listeners.ActivityHelpers;
import helpers.ButtonTouchListener;
import helpers.ThemeColorHelper;

public class MainActivity extends BaseActivity {
    /**
     * Toggles the unit converter panel on enabledFlags[0]. When the flag is set, it plays
     * hideAnimation and schedules postDelayedShow with 3 after 500 ms. When it is clear, it
     * inflates and themes the panel, schedules 4 after 50 ms and sets the flag. The suppression
     * covers the setOnTouchListener calls below.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void unit_converter_button(View view) {
        long d = 50;
        resetPanelState();
        int d3 = 3;
        int d4 = 4;
        if (enabledFlags[0]) {
            ActivityHelpers.postDelayedShow(this, d3, new Handler(Looper.getMainLooper()), 500);
            sectionDividerBottom.startAnimation(hideAnimation);
        } else if (!enabledFlags[0]) {
            // With a null parent, the root's layout_* attributes are not applied; addView gives it
            // default layout params from converterContainer.
            sectionDividerBottom = getLayoutInflater().inflate(R.layout.add_unit_converter, null, false);
            converterContainer.addView(sectionDividerBottom);
            sectionDividerBottom.startAnimation(showAnimation);
            buttonLayouts[2].setBackgroundTintList(tintLists[1]);

            // Labels end black whenever isLightTheme equals themeFlags[0], and white otherwise;
            // the two branches mirror each other.
            if (isLightTheme) {
                if (themeFlags[0]) {
                    ThemeColorHelper.setMainTextColor(this, R.color.black, textViews[4]);
                    textViews[5].setTextColor(getResources().getColor(R.color.black));
                } else {
                    ThemeColorHelper.setMainTextColor(this, R.color.white, textViews[4]);
                    textViews[5].setTextColor(getResources().getColor(R.color.white));
                }
            } else {
                if (!themeFlags[0]) {
                    ThemeColorHelper.setMainTextColor(this, R.color.black, textViews[4]);
                    textViews[5].setTextColor(getResources().getColor(R.color.black));
                } else {
                    ThemeColorHelper.setMainTextColor(this, R.color.white, textViews[4]);
                    textViews[5].setTextColor(getResources().getColor(R.color.white));
                }
            }

            if (isLightTheme) {
                // These lookups find the panel's views only because it was added to
                // converterContainer above; run before addView they return null.
                LinearLayout linearLayout = findViewById(R.id.add_unit_converter_layout);
                ThemeColorHelper.setLayoutTint(this, R.color.theme_white_1, linearLayout);
                TextView[] converterTextViews = new TextView[]{
                        findViewById(R.id.uc_text_0),
                        findViewById(R.id.uc_text_1),
                        findViewById(R.id.uc_text_2),
                        findViewById(R.id.uc_text_3),
                        findViewById(R.id.uc_text_4),
                        findViewById(R.id.uc_text_5),
                        findViewById(R.id.uc_text_6),
                        findViewById(R.id.uc_text_7),
                        findViewById(R.id.uc_text_8),
                        findViewById(R.id.uc_text_9),
                        findViewById(R.id.uc_text_10),
                        findViewById(R.id.uc_text_11),
                        findViewById(R.id.uc_text_12),
                        findViewById(R.id.uc_text_13),
                        findViewById(R.id.uc_text_14),
                        findViewById(R.id.uc_text_15),
                        findViewById(R.id.uc_text_16),
                        findViewById(R.id.uc_text_17),
                        findViewById(R.id.uc_text_18),
                        findViewById(R.id.uc_text_19),
                        findViewById(R.id.uc_text_20),
                        findViewById(R.id.uc_text_21),
                        findViewById(R.id.uc_text_22),
                        findViewById(R.id.uc_text_23),
                        findViewById(R.id.uc_text_24),
                        findViewById(R.id.uc_text_25),
                        findViewById(R.id.uc_text_26)
                };
                // The bound 27 must match the array length: a removed uc_text id makes this throw,
                // and an added one stays uncolored unless the bound is raised.
                for (int v = 0; v < 27; v++) {
                    converterTextViews[v].setTextColor(getResources().getColor(R.color.black));
                }
            }

            applyThemeToDirtySections();
            ActivityHelpers.postDelayedShow(this, d4, new Handler(Looper.getMainLooper()), d);
            // Set only after the panel is built, so the next call takes the hide branch.
            enabledFlags[0] = true;
            LinearLayout[] unitConverterLayouts = new LinearLayout[]{
                    findViewById(R.id.uc_layout_click_0),
                    findViewById(R.id.uc_layout_click_1),
                    findViewById(R.id.uc_layout_click_2),
                    findViewById(R.id.uc_layout_click_3),
                    findViewById(R.id.uc_layout_click_4),
                    findViewById(R.id.uc_layout_click_5),
                    findViewById(R.id.uc_layout_click_6),
                    findViewById(R.id.uc_layout_click_7),
                    findViewById(R.id.uc_layout_click_8),
                    findViewById(R.id.uc_layout_click_9),
                    findViewById(R.id.uc_layout_click_10),
                    findViewById(R.id.uc_layout_click_11),
                    findViewById(R.id.uc_layout_click_12),
                    findViewById(R.id.uc_layout_click_13),
                    findViewById(R.id.uc_layout_click_14),
                    findViewById(R.id.uc_layout_click_15),
                    findViewById(R.id.uc_layout_click_16),
                    findViewById(R.id.uc_layout_click_17),
                    findViewById(R.id.uc_layout_click_18),
                    findViewById(R.id.uc_layout_click_19),
                    findViewById(R.id.uc_layout_click_20)
            };
            // The bound 21 must equal the array length. The touch listener is attached in both
            // themes; only the tint depends on isLightTheme.
            for (int y = 0; y < 21; y++) {
                if (isLightTheme) {
                    ThemeColorHelper.setLayoutTint(this, R.color.theme_white_1, unitConverterLayouts[y]);
                }
                unitConverterLayouts[y].setOnTouchListener(new ButtonTouchListener(this, d3));
            }
        }
    }

    public boolean isLightTheme = true;
    public Animation showAnimation;
    public Animation hideAnimation;
    public LinearLayout converterContainer;
    // Inflated unit converter panel
    public View sectionDividerBottom;
    public View auxiliaryView;
    /**
     * Sizes are fixed, and code indexes entries directly (tintLists[1], textViews[4] and [5],
     * buttonLayouts[2], enabledFlags[0]), so shrinking an array makes those lines throw.
     */
    public final ColorStateList[] tintLists = new ColorStateList[3];
    public final boolean[] themeFlags = new boolean[]{true, true};
    public final TextView[] textViews = new TextView[102];
    public final LinearLayout[] buttonLayouts = new LinearLayout[51];
    public final boolean[] enabledFlags = new boolean[]{false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false};
}
