package com.nordanex.smartcalculatorallinonecalculator;

import util.TextJoiner;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.pt0;

import app.base.m_2;
import app.listeners.ActivityHelpers;
import app.listeners.ButtonTouchListener3;
import app.listeners.CalcHelpers;
import app.listeners.UiHelper2;

import o4.a_2;

public class MainActivity extends m_2 {

    public boolean feetActive = true;
    /**
     * True until the first insertion into inputFields[0]. While it is true, that field's old text
     * is discarded.
     */
    public boolean firstFieldUntouched = true;
    public boolean fractionEnabled = true;
    public Dialog dialog;
    //INTERSTITIAL ADS
    public a_2 interstitialAd;
    public SharedPreferences prefs;

    public String groupSeparator = "";
    public boolean commaAllowed = true;
    public boolean isLightTheme = true;
    public boolean useAltTint = false;
    public boolean altModeEnabled = false;


    public final boolean[] themeSettings = {true, true};
    public final ColorStateList[] orientColorArrs = new ColorStateList[3];
    public final TextView[] regularTextViewArr = new TextView[102];
    public final LinearLayout[] borderLayoutsArr = new LinearLayout[51];
    /**
     * Index 1 records whether the area panel is currently open.
     */
    public final boolean[] onTouchEnabledArr = {false, false, false, false, false, false, false, false,
                                            false, false, false, false, false, false, false, false, false};
    public final TextView[] labelTextViews = new TextView[11];
    public final EditText[] inputFields = new EditText[2];
    public EditText inputField;
    public int selectedIndex;
    public Animation showAnimation, hideAnimation;
    public View layoutCategory;
    public View layoutAdd2;
    public View secondaryView, tertiaryView;
    public LinearLayout layoutRVaddHere;
    public FrameLayout frameContainer;
    public RelativeLayout relativeContainer;

    /**
     * Toggles the area-unit panel. It closes the panel if it is open; otherwise it inflates the
     * panel, themes it and attaches touch handlers.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void area_button(final View view) {

        prepareCategoryToggle();

        // When the panel is open, the hide animation starts now and the posted task runs 500 ms
        // later.
        if (onTouchEnabledArr[1]) {
            ActivityHelpers.postDelayedTask(this, 5, new Handler(Looper.getMainLooper()), 500L);
            layoutAdd2.startAnimation(hideAnimation);

        } else if (!onTouchEnabledArr[1]){
            // Inflated without a parent and then added to layoutRVaddHere explicitly.
            View layoutAdd = getLayoutInflater().inflate(R.layout.add_area, null, false);
            this.layoutAdd2 = layoutAdd;
            this.layoutRVaddHere.addView(layoutAdd);
            this.layoutAdd2.startAnimation(showAnimation);

            // These lookups must come after addView. Before the panel is attached, findViewById on
            // the activity cannot find its views.
            ImageView area_image_1 = findViewById(R.id.area_image_1);
            ImageView area_image_2 = findViewById(R.id.area_image_2);
            ImageView area_image_3 = findViewById(R.id.area_image_3);
            ImageView area_image_4 = findViewById(R.id.area_image_4);
            ImageView area_image_5 = findViewById(R.id.area_image_5);
            ImageView area_image_6 = findViewById(R.id.area_image_6);
            ImageView area_image_7 = findViewById(R.id.area_image_7);
            ImageView area_image_8 = findViewById(R.id.area_image_8);
            ImageView area_image_9 = findViewById(R.id.area_image_9);
            ImageView area_image_10 = findViewById(R.id.area_image_10);
            ImageView area_image_11 = findViewById(R.id.area_image_11);
            ImageView area_image_12 = findViewById(R.id.area_image_12);
            ImageView area_image_13 = findViewById(R.id.area_image_13);
            ImageView area_image_14 = findViewById(R.id.area_image_14);
            ImageView area_image_15 = findViewById(R.id.area_image_15);
            ImageView area_image_16 = findViewById(R.id.area_image_16);
            ImageView area_image_17 = findViewById(R.id.area_image_17);
            ImageView area_image_18 = findViewById(R.id.area_image_18);
            ImageView area_image_19 = findViewById(R.id.area_image_19);
            ImageView area_image_20 = findViewById(R.id.area_image_20);
            ImageView area_image_21 = findViewById(R.id.area_image_21);
            ImageView area_image_22 = findViewById(R.id.area_image_22);
            ImageView area_image_23 = findViewById(R.id.area_image_23);
            ImageView area_image_24 = findViewById(R.id.area_image_24);
            ImageView area_image_25 = findViewById(R.id.area_image_25);
            ImageView area_image_26 = findViewById(R.id.area_image_26);
            ImageView area_image_27 = findViewById(R.id.area_image_27);
            ImageView area_image_28 = findViewById(R.id.area_image_28);
            ImageView area_image_29 = findViewById(R.id.area_image_29);
            ImageView area_image_30 = findViewById(R.id.area_image_30);
            ImageView area_image_31 = findViewById(R.id.area_image_31);
            ImageView area_image_32 = findViewById(R.id.area_image_32);
            ImageView area_image_33 = findViewById(R.id.area_image_33);
            ImageView area_image_34 = findViewById(R.id.area_image_34);
            ImageView area_image_35 = findViewById(R.id.area_image_35);
            ImageView area_image_36 = findViewById(R.id.area_image_36);

            this.borderLayoutsArr[3].setBackgroundTintList(orientColorArrs[1]);

            // In a dark theme, themeSettings[0] selects white text. In a light theme it selects
            // black, so the mapping is inverted.
            if (!isLightTheme) {
                if (themeSettings[0]) {
                    UiHelper2.setTextColorRes(this, R.color.white, regularTextViewArr[6]);
                } else UiHelper2.setTextColorRes(this, R.color.black, regularTextViewArr[6]);
            } else if (themeSettings[0]) {
                regularTextViewArr[6].setTextColor(getResources().getColor(R.color.black));
            } else regularTextViewArr[6].setTextColor(getResources().getColor(R.color.white));

            final ColorStateList blackColor = UiHelper2.colorStateListOf(this, R.color.black);

            // In a light theme the panel background and this fixed set of icons are tinted. In a
            // dark theme they keep the tints from the layout.
            if (isLightTheme) {

                findViewById(R.id.add_area_layout).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                area_image_1.setImageTintList(blackColor);
                area_image_2.setImageTintList(blackColor);
                area_image_3.setImageTintList(blackColor);
                area_image_4.setImageTintList(blackColor);
                area_image_5.setImageTintList(blackColor);
                area_image_6.setImageTintList(blackColor);
                area_image_9.setImageTintList(blackColor);
                area_image_11.setImageTintList(blackColor);
                area_image_12.setImageTintList(blackColor);
                area_image_13.setImageTintList(blackColor);
                area_image_14.setImageTintList(blackColor);
                area_image_18.setImageTintList(blackColor);
                area_image_19.setImageTintList(blackColor);
                area_image_21.setImageTintList(blackColor);
                area_image_22.setImageTintList(blackColor);
                area_image_23.setImageTintList(blackColor);
                area_image_24.setImageTintList(blackColor);
                area_image_25.setImageTintList(blackColor);
                area_image_26.setImageTintList(blackColor);
                area_image_27.setImageTintList(blackColor);
                area_image_28.setImageTintList(blackColor);
                area_image_29.setImageTintList(blackColor);
                area_image_30.setImageTintList(blackColor);
                area_image_33.setImageTintList(blackColor);
                area_image_34.setImageTintList(blackColor);
            }

            // These twelve icons are tinted separately: black only in a light theme with
            // useAltTint, the accent tint from orientColorArrs[2] without it, and left untouched
            // in a dark theme with useAltTint.
            if (useAltTint) {
                if (isLightTheme) {
                    area_image_7.setImageTintList(blackColor);
                    area_image_8.setImageTintList(blackColor);
                    area_image_10.setImageTintList(blackColor);
                    area_image_15.setImageTintList(blackColor);
                    area_image_16.setImageTintList(blackColor);
                    area_image_17.setImageTintList(blackColor);
                    area_image_20.setImageTintList(blackColor);
                    area_image_31.setImageTintList(blackColor);
                    area_image_32.setImageTintList(blackColor);
                    area_image_34.setImageTintList(blackColor);
                    area_image_35.setImageTintList(blackColor);
                    area_image_36.setImageTintList(blackColor);
                }
            } else if (!useAltTint) {
                area_image_7.setImageTintList(orientColorArrs[2]);
                area_image_8.setImageTintList(orientColorArrs[2]);
                area_image_10.setImageTintList(orientColorArrs[2]);
                area_image_15.setImageTintList(orientColorArrs[2]);
                area_image_16.setImageTintList(orientColorArrs[2]);
                area_image_17.setImageTintList(orientColorArrs[2]);
                area_image_20.setImageTintList(orientColorArrs[2]);
                area_image_31.setImageTintList(orientColorArrs[2]);
                area_image_32.setImageTintList(orientColorArrs[2]);
                // area_image_34 is also in the light-theme list above, so in this branch the
                // accent tint overrides the black one.
                area_image_34.setImageTintList(orientColorArrs[2]);
                area_image_35.setImageTintList(orientColorArrs[2]);
                area_image_36.setImageTintList(orientColorArrs[2]);
            }

            refreshCategoryState();

            ActivityHelpers.postDelayedTask(this, 6, new Handler(Looper.getMainLooper()), 50L);
            // The open flag is set only after the panel is built and the delayed task is posted.
            onTouchEnabledArr[1] = true;

            final LinearLayout     area_layout_click_1 = findViewById(R.id.area_layout_click_1);
            final LinearLayout     area_layout_click_0 = findViewById(R.id.area_layout_click_0);
            final LinearLayout     area_layout_click_2 = findViewById(R.id.area_layout_click_2);
            final LinearLayout     area_layout_click_3 = findViewById(R.id.area_layout_click_3);
            final LinearLayout     area_layout_click_4 = findViewById(R.id.area_layout_click_4);
            final LinearLayout     area_layout_click_5 = findViewById(R.id.area_layout_click_5);
            final LinearLayout     area_layout_click_6 = findViewById(R.id.area_layout_click_6);
            final LinearLayout     area_layout_click_7 = findViewById(R.id.area_layout_click_7);
            final LinearLayout     area_layout_click_8 = findViewById(R.id.area_layout_click_8);
            final LinearLayout     area_layout_click_9 = findViewById(R.id.area_layout_click_9);
            final LinearLayout     area_layout_click_10 = findViewById(R.id.area_layout_click_10);
            final LinearLayout     area_layout_click_11 = findViewById(R.id.area_layout_click_11);
            final LinearLayout     area_layout_click_12 = findViewById(R.id.area_layout_click_12);
            final LinearLayout     area_layout_click_13 = findViewById(R.id.area_layout_click_13);
            final LinearLayout     area_layout_click_14 = findViewById(R.id.area_layout_click_14);
            final LinearLayout     area_layout_click_15 = findViewById(R.id.area_layout_click_15);
            final LinearLayout     area_layout_click_16 = findViewById(R.id.area_layout_click_16);
            final LinearLayout     area_layout_click_17 = findViewById(R.id.area_layout_click_17);
            final LinearLayout     area_layout_click_18 = findViewById(R.id.area_layout_click_18);
            final LinearLayout     area_layout_click_19 = findViewById(R.id.area_layout_click_19);
            final LinearLayout     area_layout_click_20 = findViewById(R.id.area_layout_click_20);
            final LinearLayout     area_layout_click_21 = findViewById(R.id.area_layout_click_21);
            final LinearLayout     area_layout_click_22 = findViewById(R.id.area_layout_click_22);
            final LinearLayout     area_layout_click_23 = findViewById(R.id.area_layout_click_23);
            final LinearLayout     area_layout_click_24 = findViewById(R.id.area_layout_click_24);
            final LinearLayout     area_layout_click_25 = findViewById(R.id.area_layout_click_25);
            final LinearLayout     area_layout_click_26 = findViewById(R.id.area_layout_click_26);
            final LinearLayout     area_layout_click_27 = findViewById(R.id.area_layout_click_27);
            final LinearLayout     area_layout_click_28 = findViewById(R.id.area_layout_click_28);
            final LinearLayout     area_layout_click_29 = findViewById(R.id.area_layout_click_29);
            final LinearLayout     area_layout_click_30 = findViewById(R.id.area_layout_click_30);
            final LinearLayout     area_layout_click_31 = findViewById(R.id.area_layout_click_31);
            final LinearLayout     area_layout_click_32 = findViewById(R.id.area_layout_click_32);
            final LinearLayout     area_layout_click_33 = findViewById(R.id.area_layout_click_33);
            final LinearLayout     area_layout_click_34 = findViewById(R.id.area_layout_click_34);
            final LinearLayout     area_layout_click_35 = findViewById(R.id.area_layout_click_35);

            // 36 layouts, listed from click_0 to click_35. Their position in this array may matter
            // to the touch listener's mode 4 handling.
            final LinearLayout[] arrowButtonLayouts = {
                    area_layout_click_0, area_layout_click_1, area_layout_click_2, area_layout_click_3, area_layout_click_4, area_layout_click_5, area_layout_click_6, area_layout_click_7, area_layout_click_8, area_layout_click_9, area_layout_click_10, area_layout_click_11, area_layout_click_12, area_layout_click_13, area_layout_click_14, area_layout_click_15, area_layout_click_16, area_layout_click_17, area_layout_click_18,area_layout_click_19, area_layout_click_20, area_layout_click_21, area_layout_click_22, area_layout_click_23, area_layout_click_24, area_layout_click_25, area_layout_click_26, area_layout_click_27, area_layout_click_28, area_layout_click_29, area_layout_click_30, area_layout_click_31, area_layout_click_32, area_layout_click_33, area_layout_click_34, area_layout_click_35
            };

            for (int i = 0; i < arrowButtonLayouts.length; i++){
                if (isLightTheme) UiHelper2.setBackgroundTintRes(this, R.color.theme_white_1, arrowButtonLayouts[i]);
                arrowButtonLayouts[i].setOnTouchListener(new ButtonTouchListener3(this, 4));
            }
        }
    }

    /**
     * Returns true when the ad break dialog is shown and false, after logging, when no
     * interstitial is loaded.
     */
    public final boolean showInterstitialAd() {
        if (interstitialAd != null) {
            // The no-title feature must be requested before setContentView. Android rejects
            // feature requests once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bottom_ad_break);
            // Not cancelable, so back presses and outside taps cannot dismiss the ad break.
            dialog.setCancelable(false);

            if (isLightTheme) {
                TextView ad_break_wait_text = dialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout ad_break_linear_layout = dialog.findViewById(R.id.ad_break_linear_layout);

                ad_break_wait_text.setTextColor(getResources().getColor(R.color.black));
                ad_break_wait_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                ad_break_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

            LottieAnimationView adBreakLottie = dialog.findViewById(R.id.ad_break_lottie_anim);

            // Cycle through the four ad-break animations on each showing
            int ad_break_random_anim_s = prefs.getInt("ad_break_random_anim_st", 0);
            // The stored index wraps from 3 back to 0. A fresh install reads 0 and shows index 1
            // first, so the sequence runs 1, 2, 3, 0, 1 and so on.
            ad_break_random_anim_s++;
            if (ad_break_random_anim_s > 3) ad_break_random_anim_s = 0;
            pt0.o(prefs, "ad_break_random_anim_st", ad_break_random_anim_s);

            switch (ad_break_random_anim_s) {
                case 0 -> adBreakLottie.setAnimation(R.raw.animation_lottie_1);
                case 1 -> adBreakLottie.setAnimation(R.raw.animation_lottie_2);
                case 2 -> adBreakLottie.setAnimation(R.raw.animation_lottie_3);
                case 3 -> adBreakLottie.setAnimation(R.raw.animation_lottie_4);
            }

            dialog.show();
            // Full width and content height, shown at the bottom of the screen.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            TextJoiner.applyToWindow(0, dialog.getWindow());
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            interstitialAd.c(this);
            return true;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    /**
     * Rebuilds the main input with grouping applied to each numeric run, then resizes the display
     * text to fit.
     */
    public final void formatInput() {
        if (commaAllowed) {
            // Existing group separators are stripped first so that they can be reinserted at the
            // right places after the edit.
            String inputText = inputField.getText().toString().replace(groupSeparator, "");

            // Split into alternating runs of number characters and other characters
            String[] opStrings = inputText.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            StringBuilder sb = new StringBuilder("");
            for (int i = 0; i < opStrings.length; i++) {
                String b = "";
                if (opStrings[i].matches("[0-9.]+")) {
                    // The result of this call decides whether the run is formatted whole or with
                    // its last character removed.
                    int nor = pt0.j(opStrings[i], ".", "", opStrings[i].length());

                    // When the value is above 1, the run's final character is dropped before
                    // separators are inserted, so the text shown gets shorter.
                    if (nor > 1) {
                        if (nor >= 2) {
                            StringBuilder sb2 = new StringBuilder(opStrings[i]);
                            sb2.deleteCharAt(opStrings[i].length()-1);
                            b = insertSeparators(String.valueOf(sb2));
                        } else continue;
                    }
                    else b = insertSeparators(opStrings[i]);

                    sb.append(b);
                } else if (opStrings[i].matches("[0-9]+") && !opStrings[i].contains(".")) {
                    b = insertSeparators(opStrings[i]);
                    sb.append(b);
                } else {
                    // Runs that are not made of digits and dots, such as operators or an empty
                    // string from empty input, go back unchanged.
                    b = opStrings[i];
                    sb.append(b);
                }
            }

            inputField.setText(sb.toString());
        }
        // The cursor moves to the end even when commaAllowed is false and the text is left as it
        // was.
        inputField.setSelection(inputField.length());

        adjustDisplayTextSize(inputField.getText().toString());
    }
    /**
     * Inserts text at the cursor of inputFields[0] when feetActive is set, otherwise of
     * inputFields[1]. The two branches follow the same rules.
     */
    public final void insertInput(String text) {
        if (feetActive) {
            String inputText = "";
            // On the first entry the field's existing text is ignored, so the typed text replaces
            // it instead of being inserted into it.
            if (!firstFieldUntouched) {
                inputText = inputFields[0].getText().toString();
            }
            // The flag is cleared before the limit checks, so even a rejected first entry ends
            // first-entry mode.
            firstFieldUntouched = false;
            int cursorPosition = this.inputFields[0].getSelectionStart();
            String preText = "";
            String postText = "";
            if (!inputText.isEmpty()) {
                preText = inputText.substring(0, cursorPosition);
                postText = inputText.substring(cursorPosition);
            }

            // Input is rejected if it would add a second dot, or if the field already holds more
            // than 11 characters once commas are removed. The check reads the field before
            // insertion, so 11 characters still accept one more and 12 reject everything.
            if ((CalcHelpers.textContains(this.inputFields[0], ".") && text.contains(".")) || this.inputFields[0].getText().toString().replaceAll(",", "").length() > 11) return;
            this.inputFields[0].setText(String.format("%s%s%s", preText, text, postText));
            // The text is set a second time so that digits are rendered in localized form. The
            // cursor then goes to the end, not to just after the inserted text.
            this.inputFields[0].setText(localizeNumbersInText(this.inputFields[0].getText().toString()));
            this.inputFields[0].setSelection(this.inputFields[0].length());
        } else {
            String inputText = "";
            if (!this.fractionEnabled) {
                inputText = this.inputFields[1].getText().toString();
            }
            // fractionEnabled does for inputFields[1] what firstFieldUntouched does for
            // inputFields[0].
            this.fractionEnabled = false;
            int cursorPosition = this.inputFields[1].getSelectionStart();
            String preText = "";
            String postText = "";
            if (!inputText.isEmpty()) {
                preText = inputText.substring(0, cursorPosition);
                postText = inputText.substring(cursorPosition);
            }

            if ((CalcHelpers.textContains(this.inputFields[1], ".") && text.contains(".")) || this.inputFields[1].getText().toString().replaceAll(",", "").length() > 11) return;
            this.inputFields[1].setText(String.format("%s%s%s", preText, text, postText));
            this.inputFields[1].setText(localizeNumbersInText(this.inputFields[1].getText().toString()));
            this.inputFields[1].setSelection(this.inputFields[1].length());
        }
    }
}
