package com.nordanex.smartcalculatorallinonecalculator;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.base.BaseActivity;

public class FinaGstSimple extends BaseActivity {

    public TextView enterValueText;

    public TextView addCustomRateText;

    public TextView gstRateForCalculation;

    public Button buttonOne;
    public Button buttonTwo;
    public Button buttonThree;
    public Button buttonFour;

    public Button buttonFive;

    public SharedPreferences prefs;
    public View addSgstLine;
    public boolean darkMode = true;
    /**
     * Index into gstRates, so it must stay within 0..3, and it is saved under "gstselected_st".
     * The initial 3 selects 28.0.
     */
    public int defaultDateFormat = 3;
    /**
     * True means the rate is added and shown with "+"; false means subtracted and shown with "-".
     * It is saved under "adorminusgat_st".
     */
    public boolean addMode = true;

    /**
     * The order matches gst_0..gst_3_buttonpush and buttonOne..buttonFour, so index 2 is "18.0".
     */
    public final String[] gstRates = {"5.0", "12.0", "18.0", "28.0"};
    /**
     * Index 2 is applied in subtract mode and index 1 in add mode. Index 0 is not read here.
     */
    public final ColorStateList[] tintColors = new ColorStateList[3];
    /**
     * Slot 0 is read when switching to add mode and slot 1 when switching to subtract mode. In
     * dark mode a false flag gives white text; in light mode a true flag does.
     */
    public final boolean[] enabledFlags = {true,true};

    /**
     * Selects the rate at index 0 and saves it so the choice outlasts the activity. apply() writes
     * in the background, so the saved value may lag the field briefly.
     */
    public void gst_0_buttonpush(View view) {
        SharedPreferences.Editor editor = prefs.edit();
        defaultDateFormat = 0;
        editor.putInt("gstselected_st", defaultDateFormat);
        editor.apply();
        if (addMode) {
            // With addMode true and index 0 this shows "+5.0%".
            gstRateForCalculation.setText(("+") + gstRates[defaultDateFormat] + "%");
        } else if (!addMode) {
            gstRateForCalculation.setText(("-") + gstRates[defaultDateFormat] + "%");
        }
        updateGstResult();
        playClickFeedback();
    }

    /**
     * Same steps as gst_0_buttonpush, with index 1 ("12.0").
     */
    public void gst_1_buttonpush(View view) {
        defaultDateFormat = 1;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("gstselected_st", defaultDateFormat);
        editor.apply();
        if (addMode) {
            gstRateForCalculation.setText(("+") + gstRates[defaultDateFormat] + "%");
        } else if (!addMode) {
            gstRateForCalculation.setText(("-") + gstRates[defaultDateFormat] + "%");
        }
        updateGstResult();
        playClickFeedback();
    }

    /**
     * Same steps as gst_0_buttonpush, with index 2 ("18.0").
     */
    public void gst_2_buttonpush(View view) {
        defaultDateFormat = 2;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("gstselected_st", defaultDateFormat);
        editor.apply();
        if (addMode) {
            gstRateForCalculation.setText(("+") + gstRates[defaultDateFormat] + "%");
        } else if (!addMode) {
            gstRateForCalculation.setText(("-") + gstRates[defaultDateFormat] + "%");
        }
        updateGstResult();
        playClickFeedback();
    }

    /**
     * Same steps as gst_0_buttonpush, with index 3 ("28.0").
     */
    public void gst_3_buttonpush(View view) {
        defaultDateFormat = 3;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("gstselected_st", defaultDateFormat);
        editor.apply();
        if (addMode) {
            gstRateForCalculation.setText(("+") + gstRates[defaultDateFormat] + "%");
        } else if (!addMode) {
            gstRateForCalculation.setText(("-") + gstRates[defaultDateFormat] + "%");
        }
        updateGstResult();
        playClickFeedback();
    }

    /**
     * Flips addMode, saves it, and restyles every rate control so its tint, prefix and text colour
     * follow the new mode. The selected rate index is kept.
     */
    public void gstadorminusbutton_push(View view) {
        playClickFeedback();
        SharedPreferences.Editor editor = prefs.edit();
        // The else branch is the exact opposite, so exactly one branch runs on each press.
        if (addMode) {
            addMode = false;
            editor.putBoolean("adorminusgat_st", false);
            editor.apply();
            buttonOne.setBackgroundTintList(tintColors[2]);
            buttonTwo.setBackgroundTintList(tintColors[2]);
            buttonThree.setBackgroundTintList(tintColors[2]);
            buttonFour.setBackgroundTintList(tintColors[2]);
            addSgstLine.setBackgroundTintList(tintColors[2]);
            enterValueText.setBackgroundTintList(tintColors[2]);
            addCustomRateText.setBackgroundTintList(tintColors[2]);
            // Only the four preset buttons get a new prefix. buttonFive is retinted and recoloured
            // but keeps its text.
            buttonOne.setText(getString(R.string.subtractText) + gstRates[0] + getString(R.string.percenatage));
            buttonTwo.setText(getString(R.string.subtractText) + gstRates[1] + getString(R.string.percenatage));
            buttonThree.setText(getString(R.string.subtractText) + gstRates[2] + getString(R.string.percenatage));
            buttonFour.setText(getString(R.string.subtractText) + gstRates[3] + getString(R.string.percenatage));

            buttonFive.setBackgroundTintList(tintColors[2]);

            // In dark mode the two text fields are recoloured along with the buttons. In light
            // mode only the five buttons change colour.
            if (darkMode) {
                if (!enabledFlags[1]) {
                    buttonOne.setTextColor(getResources().getColor(R.color.white));
                    buttonTwo.setTextColor(getResources().getColor(R.color.white));
                    buttonThree.setTextColor(getResources().getColor(R.color.white));
                    buttonFour.setTextColor(getResources().getColor(R.color.white));
                    buttonFive.setTextColor(getResources().getColor(R.color.white));
                    enterValueText.setTextColor(getResources().getColor(R.color.white));
                    addCustomRateText.setTextColor(getResources().getColor(R.color.white));
                } else {
                    buttonOne.setTextColor(getResources().getColor(R.color.black));
                    buttonTwo.setTextColor(getResources().getColor(R.color.black));
                    buttonThree.setTextColor(getResources().getColor(R.color.black));
                    buttonFour.setTextColor(getResources().getColor(R.color.black));
                    buttonFive.setTextColor(getResources().getColor(R.color.black));
                    enterValueText.setTextColor(getResources().getColor(R.color.black));
                    addCustomRateText.setTextColor(getResources().getColor(R.color.black));

                }

            } else {
                if (enabledFlags[1]) {
                    buttonOne.setTextColor(getResources().getColor(R.color.white));
                    buttonTwo.setTextColor(getResources().getColor(R.color.white));
                    buttonThree.setTextColor(getResources().getColor(R.color.white));
                    buttonFour.setTextColor(getResources().getColor(R.color.white));
                    buttonFive.setTextColor(getResources().getColor(R.color.white));
                } else {
                    buttonOne.setTextColor(getResources().getColor(R.color.black));
                    buttonTwo.setTextColor(getResources().getColor(R.color.black));
                    buttonThree.setTextColor(getResources().getColor(R.color.black));
                    buttonFour.setTextColor(getResources().getColor(R.color.black));
                    buttonFive.setTextColor(getResources().getColor(R.color.black));
                }
            }


            // The rate label is rewritten with the new sign so it matches addMode before the
            // result is recomputed.
            gstRateForCalculation.setText(("-") + gstRates[defaultDateFormat] + "%");
        } else if (!addMode) {
            addMode = true;
            editor.putBoolean("adorminusgat_st", true);
            editor.apply();
            buttonOne.setBackgroundTintList(tintColors[1]);
            buttonTwo.setBackgroundTintList(tintColors[1]);
            buttonThree.setBackgroundTintList(tintColors[1]);
            buttonFour.setBackgroundTintList(tintColors[1]);
            addSgstLine.setBackgroundTintList(tintColors[1]);
            enterValueText.setBackgroundTintList(tintColors[1]);
            addCustomRateText.setBackgroundTintList(tintColors[1]);
            buttonOne.setText(getString(R.string.addText) + gstRates[0] + getString(R.string.percenatage));
            buttonTwo.setText(getString(R.string.addText) + gstRates[1] + getString(R.string.percenatage));
            buttonThree.setText(getString(R.string.addText) + gstRates[2] + getString(R.string.percenatage));
            buttonFour.setText(getString(R.string.addText) + gstRates[3] + getString(R.string.percenatage));

            buttonFive.setBackgroundTintList(tintColors[1]);

            if (darkMode) {
                if (!enabledFlags[0]) {
                    buttonOne.setTextColor(getResources().getColor(R.color.white));
                    buttonTwo.setTextColor(getResources().getColor(R.color.white));
                    buttonThree.setTextColor(getResources().getColor(R.color.white));
                    buttonFour.setTextColor(getResources().getColor(R.color.white));
                    buttonFive.setTextColor(getResources().getColor(R.color.white));
                    enterValueText.setTextColor(getResources().getColor(R.color.white));
                    addCustomRateText.setTextColor(getResources().getColor(R.color.white));
                } else {
                    buttonOne.setTextColor(getResources().getColor(R.color.black));
                    buttonTwo.setTextColor(getResources().getColor(R.color.black));
                    buttonThree.setTextColor(getResources().getColor(R.color.black));
                    buttonFour.setTextColor(getResources().getColor(R.color.black));
                    buttonFive.setTextColor(getResources().getColor(R.color.black));
                    enterValueText.setTextColor(getResources().getColor(R.color.black));
                    addCustomRateText.setTextColor(getResources().getColor(R.color.black));

                }

            } else {
                if (enabledFlags[0]) {
                    buttonOne.setTextColor(getResources().getColor(R.color.white));
                    buttonTwo.setTextColor(getResources().getColor(R.color.white));
                    buttonThree.setTextColor(getResources().getColor(R.color.white));
                    buttonFour.setTextColor(getResources().getColor(R.color.white));
                    buttonFive.setTextColor(getResources().getColor(R.color.white));
                } else {
                    buttonOne.setTextColor(getResources().getColor(R.color.black));
                    buttonTwo.setTextColor(getResources().getColor(R.color.black));
                    buttonThree.setTextColor(getResources().getColor(R.color.black));
                    buttonFour.setTextColor(getResources().getColor(R.color.black));
                    buttonFive.setTextColor(getResources().getColor(R.color.black));
                }
            }


            gstRateForCalculation.setText(("+") + gstRates[defaultDateFormat] + "%");
        }
        // Runs after either branch, so the result always reflects the mode just set.
        updateGstResult();
    }

}
