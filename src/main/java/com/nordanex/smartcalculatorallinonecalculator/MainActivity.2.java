package com.nordanex.smartcalculatorallinonecalculator;

import a7.b_2;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import callbacks.ActivityHolder;
import app.base.m_2;
import app.listeners.MainActivityTouchListener;
import app.listeners.MainConsentListener;
import app.listeners.UiHelper2;

import k0.h1_2;
import r5.c_2;
import r5.r0_2;
import r5.v0_2;
import r5.z0_2;

public class MainActivity extends m_2 {

    // UI
    public ImageView feetInchButtonImage;
    public RelativeLayout rootLayout;
    public v0_2 consentInformation;
    public SharedPreferences prefs;

    // Theme
    public boolean isLightTheme = true;
    /**
     * Index 0 covers the general keys and generated fraction buttons, index 1 the first keypad
     * group and index 2 the feet/inch group.
     */
    public final ColorStateList[] tintLists = new ColorStateList[3];
    public final boolean[] themeFlags = {true, true};
    public int lightTextColor,darkTextColor;
    public View anchorView2;

    // Fraction
    public final String[] fractionLabels2 = {"1/2\"", "1/4\"", "1/8\"", "1/16\"", "1/32\"", "1/64\"", "1/128\""};
    public final TextView[] labelViews = new TextView[11];
    public final EditText[] inputFields = new EditText[2];
    /**
     * All 23 slots are dereferenced when the theme is applied, so each must hold a button.
     */
    public final Button[] keypadButtons = new Button[23];
    public int fractionPrecision = 32;
    public boolean fractionLayoutBuilt = false;
    @SuppressLint("ClickableViewAccessibility")
    public void Change_fraction_precision(View view) {
        performKeyFeedback();
        SharedPreferences.Editor editor = prefs.edit();
        // Needs prefs to be set already, which checkConsent does.
        fractionPrecision = prefs.getInt("fraction_precision_st", 32);

        // Cycles 2→4→8→16→32→64→128→2. The label is set to the new value, so 32 becomes 64 and
        // shows fractionLabels2[5], "1/64". A stored value outside this set matches no case: the
        // label stays as it is and the value is saved back unchanged.
        switch (fractionPrecision) {
            case 2:
                keypadButtons[5].setText(fractionLabels2[1]);
                fractionPrecision = 4;
                break;
            case 4:
                keypadButtons[5].setText(fractionLabels2[2]);
                fractionPrecision = 8;
                break;
            case 8:
                keypadButtons[5].setText(fractionLabels2[3]);
                fractionPrecision = 16;
                break;
            case 16:
                keypadButtons[5].setText(fractionLabels2[4]);
                fractionPrecision = 32;
                break;
            case 32:
                keypadButtons[5].setText(fractionLabels2[5]);
                fractionPrecision = 64;
                break;
            case 64:
                keypadButtons[5].setText(fractionLabels2[6]);
                fractionPrecision = 128;
                break;
            case 128:
                keypadButtons[5].setText(fractionLabels2[0]);
                fractionPrecision = 2;
                break;
        }

        editor.putInt("fraction_precision_st", fractionPrecision);
        editor.apply();

        LinearLayout fractionLayout = findViewById(R.id.inch_fraction_layout);
        // Clears the buttons built for the previous precision so that repeated taps do not stack
        // rows.
        fractionLayout.removeAllViews();
        Button originalButton = findViewById(R.id.inch_fraction_button);


        float textSize = originalButton.getTextSize();
        int textColor = originalButton.getCurrentTextColor();
        // The copied margins make the generated buttons line up with the layout's own fraction
        // button.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) originalButton.getLayoutParams();

        int marginLeft = layoutParams.leftMargin;
        int marginTop = layoutParams.topMargin;
        int marginRight = layoutParams.rightMargin;
        int marginBottom = layoutParams.bottomMargin;
        ContextThemeWrapper wrapper = new ContextThemeWrapper(MainActivity.this, R.style.MyButtonStyle);


        // Reading the value back right after apply() gives the new value, because apply() updates
        // the in-memory preferences at once.
        fractionPrecision = prefs.getInt("fraction_precision_st", 32);
        fractionLayoutBuilt = true;
        // Creates precision minus one buttons, for i from 1 upward; 64 gives 63 buttons.
        // fractionButtonLabels therefore needs at least 128 entries for the largest step.
        for (int i = 1; i < fractionPrecision; i++) {
            Button newButton = new Button(wrapper, null, 0);
            newButton.setId(View.generateViewId());

            LinearLayout.LayoutParams newLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1.0f
            );
            newButton.setLayoutParams(newLayoutParams);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) newButton.getLayoutParams();
            params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
            newButton.setLayoutParams(params);

            newButton.setBackgroundResource(R.drawable.theme_press_round);
            newButton.setText(fractionButtonLabels[i]);
            newButton.setTextColor(textColor);
            // getTextSize() returns pixels but setTextSize(float) expects sp, so this divides by
            // scaledDensity. For example, 42 px at a scaledDensity of 3 gives 14 sp.
            newButton.setTextSize(textSize / getResources().getDisplayMetrics().scaledDensity);
            newButton.setAllCaps(false);
            newButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            newButton.setSoundEffectsEnabled(false);
            if (isLightTheme) {
                newButton.setTextColor(lightTextColor);
                newButton.setBackgroundTintList(tintLists[0]);
            } else {
                newButton.setTextColor(darkTextColor);
                newButton.setBackgroundTintList(tintLists[0]);
            }
            newButton.setOnTouchListener(new MainActivityTouchListener(this, 0));

            fractionLayout.addView(newButton);
        }

        // Color Lists
        int whiteColor = R.color.white;
        int blackColor = R.color.black;
        ColorStateList whiteList = UiHelper2.mainColorStateList(this, whiteColor);
        ColorStateList blackList = UiHelper2.mainColorStateList(this, blackColor);


        if (isLightTheme) {
            ColorStateList lightThemeBg = UiHelper2.mainColorStateList(this, R.color.theme_white_0);
            ColorStateList lightFeet = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1));
            tintLists[0] = ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1));

            // Every slot in labelViews and inputFields must be filled, since each one is
            // dereferenced here.
            for (int i = 0; i < labelViews.length; i++) {
                labelViews[i].setTextColor(lightTextColor);
            }

            for (int i = 0; i < inputFields.length; i++) {
                inputFields[i].setTextColor(lightTextColor);
                inputFields[i].setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            }

            UiHelper2.setMainActivityColor(MainActivity.this, R.color.theme_white_0, false);
            rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));

            LinearLayout feet=findViewById(R.id.feet_inch_text_layout);
            LinearLayout inch=findViewById(R.id.feet_inch_button_layout);
            feet.setBackgroundTintList(lightThemeBg);
            inch.setBackgroundTintList(lightThemeBg);

            labelViews[10].setBackgroundTintList(tintLists[0]);


            for (int i = 0; i < keypadButtons.length; i++) {
                // Indices 3, 5, 6, 10, 14, 18 and 22 use tintLists[1], and their text colour
                // depends on themeFlags[0]. Index 5 is the precision button updated above.
                if (i == 3 || i == 5 || i == 6 || i == 10 || i == 14 || i == 18 || i == 22) {
                    keypadButtons[i].setBackgroundTintList(tintLists[1]);
                    if (themeFlags[0]) keypadButtons[i].setTextColor(lightTextColor);
                } else if (i == 0 || i == 1 || i == 2) {
                    keypadButtons[i].setBackgroundTintList(tintLists[2]);
                    feetInchButtonImage.setBackgroundTintList(tintLists[2]);
                    if (themeFlags[1]) {
                        keypadButtons[i].setTextColor(lightTextColor);
                        feetInchButtonImage.setImageTintList(blackList);
                    }
                } else {
                    keypadButtons[i].setTextColor(lightTextColor);
                    keypadButtons[i].setBackgroundTintList(tintLists[0]);
                    originalButton.setTextColor(lightTextColor);
                    originalButton.setBackgroundTintList(tintLists[0]);
                }
            }

        } else {
            ColorStateList darkThemeBg = UiHelper2.mainColorStateList(this, R.color.theme_black_1);
            // In the dark theme, tintLists[0] is assigned only after the loop above has used it
            // for the new buttons.
            tintLists[0] = UiHelper2.mainColorStateList(this, R.color.theme_black_0);

            UiHelper2.setMainActivityColor(MainActivity.this, R.color.theme_black_1, true);
            rootLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));

            LinearLayout feet=findViewById(R.id.feet_inch_text_layout);
            LinearLayout inch=findViewById(R.id.feet_inch_button_layout);
            feet.setBackgroundTintList(darkThemeBg);
            inch.setBackgroundTintList(darkThemeBg);

            for (int i = 0; i < keypadButtons.length; i++) {
                if (i == 3 || i == 5 || i == 6 || i == 10 || i == 14 || i == 18 || i == 22) {
                    keypadButtons[i].setBackgroundTintList(tintLists[1]);
                    keypadButtons[i].setTextColor(themeFlags[0] ? darkTextColor : lightTextColor);
                } else if (i == 0 || i == 1 || i == 2) {
                    keypadButtons[i].setBackgroundTintList(tintLists[2]);
                    feetInchButtonImage.setBackgroundTintList(tintLists[2]);
                    if (themeFlags[1]) {
                        keypadButtons[i].setTextColor(darkTextColor);
                        feetInchButtonImage.setImageTintList(whiteList);
                    } else {
                        keypadButtons[i].setTextColor(lightTextColor);
                        feetInchButtonImage.setImageTintList(blackList);
                    }
                } else {
                    keypadButtons[i].setTextColor(darkTextColor);
                    keypadButtons[i].setBackgroundTintList(tintLists[0]);
                }
            }
        }

    }

    public final void checkConsent() {
        // prefs is assigned here and is later used by Change_fraction_precision.
        prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        // A recorded purchase skips both the consent request and initAds().
        if (!prefs.getBoolean("alreadypurchased_st", false)) {
            boolean consentdone = prefs.getBoolean("consentdone_st", false);
            // Once consent is recorded, ads start directly without a new request.
            if (consentdone) {
                initAds();
            } else if (!consentdone) {
                b_2 builder = new b_2();
                builder.a = false;
                b_2 params = new b_2(builder);
                v0_2 information = (v0_2) ((r0_2) c_2.c(MainActivity.this).l).a();
                consentInformation = information;
                MainConsentListener successListener = new MainConsentListener(MainActivity.this);
                ActivityHolder failureListener = new ActivityHolder(MainActivity.this);
                // Request a consent information update on the library's executor
                synchronized (information.d) {
                    information.e = true;
                }
                z0_2 runner = information.b;
                // The success and failure listeners both receive this activity, so they report
                // back to it.
                h1_2 task = new h1_2(runner, MainActivity.this, params, successListener, failureListener, 3);
                runner.c.execute(task);
            }
        }
    }
}
