package com.nordanex.smartcalculatorallinonecalculator;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.listeners.ActivityHelpers;
import app.listeners.ButtonTouchListener3;
import app.listeners.UiHelper2;

// Covers the finance and tank volume sections: inflating each layout, tinting its text and icons
// to the active theme, and attaching touch listeners to its buttons.
public class MainActivity extends BaseActivity {
    /**
     * Holds the last inflated simple interest view; the hide animation on the collapse path
     * targets this reference.
     */
    public View simpleInterestDivider;
    public Animation hideAnimation;
    public Animation showAnimation;
    public LinearLayout fractionsLayout;
    public LinearLayout currencyLayout;
    public LinearLayout percentLayout;
    public View fractionDivider;
    public View sipDivider;
    public View sectionDivider;
    /**
     * Starts true, so the light-theme tint branches run unless this is changed before a section
     * opens.
     */
    public boolean isLightTheme = true;
    /**
     * Index 1 tints a section's header layout when the section opens. Index 2 tints the tank
     * volume icons when useAltTint is false.
     */
    public final ColorStateList[] tintLists = new ColorStateList[3];
    public final int[] textColors = new int[3];
    /**
     * Only index 0 is read here; it is compared against isLightTheme to pick the header text
     * color.
     */
    public final boolean[] themeFlags = {true, true};
    /**
     * The headers updated here are 10 and 11 for tank volume, 78 and 79 for simple interest, and
     * 90 and 91 for SIP.
     */
    public final TextView[] textViews = new TextView[102];
    /**
     * The header layouts tinted here are 5 for tank volume, 39 for simple interest and 45 for SIP.
     */
    public final LinearLayout[] buttonLayouts = new LinearLayout[51];
    /**
     * One flag per section, 17 entries in total. This class uses index 3 for tank volume, 13 for
     * SIP and 15 for simple interest.
     */
    public final boolean[] enabledFlags = {false, false, false, false, false, false, false, false, false, false, false, false,
            false, false, false, false, false};
    public boolean useAltTint = false;
    public final TextView[] labelTextViews = new TextView[11];
    public boolean extraOptionEnabled = false;

    /**
     * Toggles the simple interest section inside percentLayout. When it is shown, it is collapsed;
     * otherwise it is inflated, themed and its four buttons get touch listeners.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void simple_interest_layout_button(View view) {

        // This runs before the flag check, so it sees the state from before this tap.
        beforeSectionToggle();

        // True means the section view is attached. The collapse branch leaves the flag as it is,
        // starts the hide animation and posts the delayed call with id 25 after 500 ms.
        if (enabledFlags[15]) {

            ActivityHelpers.postDelayedShow(this, 25, new Handler(Looper.getMainLooper()), 500L);
            simpleInterestDivider.startAnimation(hideAnimation);

        } else if (!enabledFlags[15]) {

            // The layout is inflated with a null root, so the root element's layout_ attributes
            // are dropped. addView then gives it percentLayout's default LinearLayout params.
            simpleInterestDivider = getLayoutInflater().inflate(R.layout.add_finance_simple_interest_list_layout, null, false);
            percentLayout.addView(simpleInterestDivider);
            simpleInterestDivider.startAnimation(showAnimation);

            // These lookups must stay after addView. findViewById searches the activity's window
            // hierarchy, and the inflated section only becomes part of it once attached, so moving
            // them above addView would return null.
            Button b_simple_interest_0 = findViewById(R.id.b_simple_interest_0);
            Button b_simple_interest_1 = findViewById(R.id.b_simple_interest_1);
            Button b_simple_interest_2 = findViewById(R.id.b_simple_interest_2);
            Button b_simple_interest_3 = findViewById(R.id.b_simple_interest_3);

            buttonLayouts[39].setBackgroundTintList(tintLists[1]);

            // Header text is black when isLightTheme and themeFlags[0] agree and white when they
            // differ. For example, light theme with themeFlags[0] false gives white.
            if (isLightTheme) {

                if (themeFlags[0]) {

                    UiHelper2.setMainTextColor(this, R.color.black, textViews[78]);
                    textViews[79].setTextColor(getResources().getColor(R.color.black));

                } else {

                    UiHelper2.setMainTextColor(this, R.color.white, textViews[78]);
                    textViews[79].setTextColor(getResources().getColor(R.color.white));

                }

            } else {

                if (!themeFlags[0]) {

                    UiHelper2.setMainTextColor(this, R.color.black, textViews[78]);
                    textViews[79].setTextColor(getResources().getColor(R.color.black));

                } else {

                    UiHelper2.setMainTextColor(this, R.color.white, textViews[78]);
                    textViews[79].setTextColor(getResources().getColor(R.color.white));

                }

            }

            if (isLightTheme) {

                UiHelper2.setLayoutTint(this, R.color.theme_white_1, findViewById(R.id.add_simple_layout));
                for (int i = 0; i < 4; i++) {

                    Button[] btnArray = {b_simple_interest_0, b_simple_interest_1, b_simple_interest_2, b_simple_interest_3};
                    (btnArray[i]).setTextColor(getResources().getColor(R.color.black));

                }

            }

            // This runs after the black loop above, so in light theme buttons 1 and 3 end with
            // textColors[2] and only 0 and 2 stay black.
            if (!useAltTint) {

                b_simple_interest_1.setTextColor(textColors[2]);
                b_simple_interest_3.setTextColor(textColors[2]);

            }

            // This is called before enabledFlags[15] is set, so any read of that flag during the
            // call still sees false.
            applyThemeToDirtySections();

            enabledFlags[15] = true;

            // Touch listeners are attached in every theme; only the background tint is limited to
            // light theme.
            for (int i = 0; i < 4; i++) {

                if (isLightTheme) {

                    Button[] btnArray = {b_simple_interest_0, b_simple_interest_1, b_simple_interest_2, b_simple_interest_3};
                    (btnArray[i]).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

                }
                Button[] btnArray = {b_simple_interest_0, b_simple_interest_1, b_simple_interest_2, b_simple_interest_3};
                (btnArray[i]).setOnTouchListener(new ButtonTouchListener3(this, 20));

            }

        }

    }

    /**
     * Toggles the SIP section inside currencyLayout. It follows the simple interest steps, with
     * three buttons, enabledFlags[13] and delayed-call id 23.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void sip_layout_button(View view) {

        beforeSectionToggle();

        if (enabledFlags[13]) {

            ActivityHelpers.postDelayedShow(this, 23, new Handler(Looper.getMainLooper()), 500L);
            sipDivider.startAnimation(hideAnimation);

        } else if (!enabledFlags[13]) {

            sipDivider = getLayoutInflater().inflate(R.layout.add_finance_sip_list_layout, null, false);
            currencyLayout.addView(sipDivider);
            sipDivider.startAnimation(showAnimation);

            // These lookups are valid only after addView has attached sipDivider; before that they
            // return null.
            Button b_sip_0 = findViewById(R.id.b_sip_0);
            Button b_sip_1 = findViewById(R.id.b_sip_1);
            Button b_sip_2 = findViewById(R.id.b_sip_2);

            buttonLayouts[45].setBackgroundTintList(tintLists[1]);

            if (isLightTheme) {

                if (themeFlags[0]) {

                    UiHelper2.setMainTextColor(this, R.color.black, textViews[90]);
                    textViews[91].setTextColor(getResources().getColor(R.color.black));

                } else {

                    UiHelper2.setMainTextColor(this, R.color.white, textViews[90]);
                    textViews[91].setTextColor(getResources().getColor(R.color.white));

                }

            } else {

                if (!themeFlags[0]) {

                    UiHelper2.setMainTextColor(this, R.color.black, textViews[90]);
                    textViews[91].setTextColor(getResources().getColor(R.color.black));

                } else {

                    UiHelper2.setMainTextColor(this, R.color.white, textViews[90]);
                    textViews[91].setTextColor(getResources().getColor(R.color.white));

                }

            }

            if (isLightTheme) {

                UiHelper2.setLayoutTint(this, R.color.theme_white_1, findViewById(R.id.add_sip_layout));
                for (int i = 0; i < 3; i++) {

                    Button[] btnArray = {b_sip_0, b_sip_1, b_sip_2};
                    (btnArray[i]).setTextColor(getResources().getColor(R.color.black));

                }

            }

            // This runs after the black loop, so b_sip_1 and b_sip_2 end with textColors[2] while
            // b_sip_0 keeps black.
            if (!useAltTint) {

                b_sip_1.setTextColor(textColors[2]);
                b_sip_2.setTextColor(textColors[2]);

            }

            applyThemeToDirtySections();

            // The flag is set after applyThemeToDirtySections, matching the order in the simple
            // interest toggle.
            enabledFlags[13] = true;

            for (int i = 0; i < 3; i++) {

                if (isLightTheme) {

                    Button[] btnArray = {b_sip_0, b_sip_1, b_sip_2};
                    (btnArray[i]).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

                }
                Button[] btnArray = {b_sip_0, b_sip_1, b_sip_2};
                (btnArray[i]).setOnTouchListener(new ButtonTouchListener3(this, 18));

            }

        }

    }

    /**
     * Toggles the tank volume section inside fractionsLayout, tracked by enabledFlags[3]. On open
     * it tints 27 icons and wires 27 click rows.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void tank_volume_button(View view) {

        beforeSectionToggle();

        if (enabledFlags[3]) {

            ActivityHelpers.postDelayedShow(this, 9, new Handler(Looper.getMainLooper()), 500L);
            fractionDivider.startAnimation(hideAnimation);

        } else if (!enabledFlags[3]) {

            // The new view replaces the reference in fractionDivider; the collapse path animates
            // whatever was stored last.
            fractionDivider = getLayoutInflater().inflate(R.layout.add_tank_volume, null, false);
            fractionsLayout.addView(fractionDivider);
            fractionDivider.startAnimation(showAnimation);

            // These lookups depend on fractionDivider having been attached by addView just above.
            ImageView tank_volume_image_0 = findViewById(R.id.tank_volume_image_0);
            ImageView tank_volume_image_1 = findViewById(R.id.tank_volume_image_1);
            ImageView tank_volume_image_2 = findViewById(R.id.tank_volume_image_2);
            ImageView tank_volume_image_3 = findViewById(R.id.tank_volume_image_3);
            ImageView tank_volume_image_4 = findViewById(R.id.tank_volume_image_4);
            ImageView tank_volume_image_5 = findViewById(R.id.tank_volume_image_5);
            ImageView tank_volume_image_6 = findViewById(R.id.tank_volume_image_6);
            ImageView tank_volume_image_7 = findViewById(R.id.tank_volume_image_7);
            ImageView tank_volume_image_8 = findViewById(R.id.tank_volume_image_8);
            ImageView tank_volume_image_9 = findViewById(R.id.tank_volume_image_9);
            ImageView tank_volume_image_10 = findViewById(R.id.tank_volume_image_10);
            ImageView tank_volume_image_11 = findViewById(R.id.tank_volume_image_11);
            ImageView tank_volume_image_12 = findViewById(R.id.tank_volume_image_12);
            ImageView tank_volume_image_13 = findViewById(R.id.tank_volume_image_13);
            ImageView tank_volume_image_14 = findViewById(R.id.tank_volume_image_14);
            ImageView tank_volume_image_15 = findViewById(R.id.tank_volume_image_15);
            ImageView tank_volume_image_16 = findViewById(R.id.tank_volume_image_16);
            ImageView tank_volume_image_17 = findViewById(R.id.tank_volume_image_17);
            ImageView tank_volume_image_18 = findViewById(R.id.tank_volume_image_18);
            ImageView tank_volume_image_19 = findViewById(R.id.tank_volume_image_19);
            ImageView tank_volume_image_20 = findViewById(R.id.tank_volume_image_20);
            ImageView tank_volume_image_21 = findViewById(R.id.tank_volume_image_21);
            ImageView tank_volume_image_22 = findViewById(R.id.tank_volume_image_22);
            ImageView tank_volume_image_23 = findViewById(R.id.tank_volume_image_23);
            ImageView tank_volume_image_24 = findViewById(R.id.tank_volume_image_24);
            ImageView tank_volume_image_25 = findViewById(R.id.tank_volume_image_25);
            ImageView tank_volume_image_26 = findViewById(R.id.tank_volume_image_26);

            buttonLayouts[5].setBackgroundTintList(tintLists[1]);

            if (isLightTheme) {

                if (themeFlags[0]) {

                    UiHelper2.setMainTextColor(this, R.color.black, textViews[10]);
                    UiHelper2.setMainTextColor(this, R.color.black, textViews[11]);

                } else {

                    UiHelper2.setMainTextColor(this, R.color.white, textViews[10]);
                    UiHelper2.setMainTextColor(this, R.color.white, textViews[11]);

                }

            } else {

                if (!themeFlags[0]) {

                    UiHelper2.setMainTextColor(this, R.color.black, textViews[10]);
                    UiHelper2.setMainTextColor(this, R.color.black, textViews[11]);

                } else {

                    UiHelper2.setMainTextColor(this, R.color.white, textViews[10]);
                    UiHelper2.setMainTextColor(this, R.color.white, textViews[11]);

                }

            }

            // The icons fall into two groups. Fifteen of them (0, 3 to 6, 8, 13, 14, 17 to 20, 24
            // to 26) are tinted black only in light theme; the other twelve follow useAltTint
            // below.
            ColorStateList tankVolumeImageTint = UiHelper2.mainColorStateList(this, R.color.black);

            if (isLightTheme) {

                ((LinearLayout) findViewById(R.id.add_tank_volume_layout)).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));

                tank_volume_image_0.setImageTintList(tankVolumeImageTint);
                tank_volume_image_3.setImageTintList(tankVolumeImageTint);
                tank_volume_image_4.setImageTintList(tankVolumeImageTint);
                tank_volume_image_5.setImageTintList(tankVolumeImageTint);
                tank_volume_image_6.setImageTintList(tankVolumeImageTint);
                tank_volume_image_8.setImageTintList(tankVolumeImageTint);
                tank_volume_image_13.setImageTintList(tankVolumeImageTint);
                tank_volume_image_14.setImageTintList(tankVolumeImageTint);
                tank_volume_image_17.setImageTintList(tankVolumeImageTint);
                tank_volume_image_18.setImageTintList(tankVolumeImageTint);
                tank_volume_image_19.setImageTintList(tankVolumeImageTint);
                tank_volume_image_20.setImageTintList(tankVolumeImageTint);
                tank_volume_image_24.setImageTintList(tankVolumeImageTint);
                tank_volume_image_25.setImageTintList(tankVolumeImageTint);
                tank_volume_image_26.setImageTintList(tankVolumeImageTint);

            }

            // With useAltTint in dark theme, the twelve icons keep the tint set by the layout.
            // Without useAltTint they take tintLists[2] in either theme.
            if (useAltTint) {

                if (isLightTheme) {

                    tank_volume_image_1.setImageTintList(tankVolumeImageTint);
                    tank_volume_image_2.setImageTintList(tankVolumeImageTint);
                    tank_volume_image_7.setImageTintList(tankVolumeImageTint);
                    tank_volume_image_9.setImageTintList(tankVolumeImageTint);
                    tank_volume_image_10.setImageTintList(tankVolumeImageTint);
                    tank_volume_image_11.setImageTintList(tankVolumeImageTint);
                    tank_volume_image_12.setImageTintList(tankVolumeImageTint);
                    tank_volume_image_15.setImageTintList(tankVolumeImageTint);
                    tank_volume_image_16.setImageTintList(tankVolumeImageTint);
                    tank_volume_image_21.setImageTintList(tankVolumeImageTint);
                    tank_volume_image_22.setImageTintList(tankVolumeImageTint);
                    tank_volume_image_23.setImageTintList(tankVolumeImageTint);

                }

            } else {

                tank_volume_image_1.setImageTintList(tintLists[2]);
                tank_volume_image_2.setImageTintList(tintLists[2]);
                tank_volume_image_7.setImageTintList(tintLists[2]);
                tank_volume_image_9.setImageTintList(tintLists[2]);
                tank_volume_image_10.setImageTintList(tintLists[2]);
                tank_volume_image_11.setImageTintList(tintLists[2]);
                tank_volume_image_12.setImageTintList(tintLists[2]);
                tank_volume_image_15.setImageTintList(tintLists[2]);
                tank_volume_image_16.setImageTintList(tintLists[2]);
                tank_volume_image_21.setImageTintList(tintLists[2]);
                tank_volume_image_22.setImageTintList(tintLists[2]);
                tank_volume_image_23.setImageTintList(tintLists[2]);

            }

            applyThemeToDirtySections();

            // This is posted on every open, 50 ms later, and is separate from the 500 ms call with
            // id 9 on the collapse path.
            ActivityHelpers.postDelayedShow(this, 10, new Handler(Looper.getMainLooper()), 50L);

            enabledFlags[3] = true;

            LinearLayout[] clickLayouts = {(LinearLayout) findViewById(R.id.tank_volume_layout_click_0), (LinearLayout) findViewById(R.id.tank_volume_layout_click_1), (LinearLayout) findViewById(R.id.tank_volume_layout_click_2), (LinearLayout) findViewById(R.id.tank_volume_layout_click_3), (LinearLayout) findViewById(R.id.tank_volume_layout_click_4), (LinearLayout) findViewById(R.id.tank_volume_layout_click_5), (LinearLayout) findViewById(R.id.tank_volume_layout_click_6), (LinearLayout) findViewById(R.id.tank_volume_layout_click_7), (LinearLayout) findViewById(R.id.tank_volume_layout_click_8), (LinearLayout) findViewById(R.id.tank_volume_layout_click_9), (LinearLayout) findViewById(R.id.tank_volume_layout_click_10), (LinearLayout) findViewById(R.id.tank_volume_layout_click_11), (LinearLayout) findViewById(R.id.tank_volume_layout_click_12), (LinearLayout) findViewById(R.id.tank_volume_layout_click_13), (LinearLayout) findViewById(R.id.tank_volume_layout_click_14), (LinearLayout) findViewById(R.id.tank_volume_layout_click_15), (LinearLayout) findViewById(R.id.tank_volume_layout_click_16), (LinearLayout) findViewById(R.id.tank_volume_layout_click_17), (LinearLayout) findViewById(R.id.tank_volume_layout_click_18), (LinearLayout) findViewById(R.id.tank_volume_layout_click_19), (LinearLayout) findViewById(R.id.tank_volume_layout_click_20), (LinearLayout) findViewById(R.id.tank_volume_layout_click_21), (LinearLayout) findViewById(R.id.tank_volume_layout_click_22), (LinearLayout) findViewById(R.id.tank_volume_layout_click_23), (LinearLayout) findViewById(R.id.tank_volume_layout_click_24), (LinearLayout) findViewById(R.id.tank_volume_layout_click_25), (LinearLayout) findViewById(R.id.tank_volume_layout_click_26)};

            // The bound of 27 must equal the length of clickLayouts (rows 0 to 26); a longer array
            // leaves rows unwired, and a shorter one throws.
            for (int i = 0; i < 27; i++) {

                if (isLightTheme) {

                    UiHelper2.setLayoutTint(this, R.color.theme_white_1, clickLayouts[i]);

                }
                (clickLayouts[i]).setOnTouchListener(new ButtonTouchListener3(this, 6));

            }

        }

    }
}
