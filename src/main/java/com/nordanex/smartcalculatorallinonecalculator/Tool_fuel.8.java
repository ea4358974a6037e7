package com.nordanex.smartcalculatorallinonecalculator;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.base.BaseActivity;
import app.listeners.ScreenshotSaver;

/**
 * Fuel calculator screen with three panels (consumption, cost, economy). Each show method makes
 * one panel visible, hides the other two, restores saved spinner positions and inputs from
 * preferences, and calls convert() last so the result reads the restored selections and text.
 */
public class Tool_fuel extends BaseActivity implements AdapterView.OnItemSelectedListener {
    // calculator layout
    public LinearLayout consumptionLayout;
    public LinearLayout costPanel;
    public LinearLayout bottomLayout;

    // Spinner Objects
    public Spinner fuelModeSpinner;
    public Spinner distanceSpinnerOne;
    public Spinner distanceSpinnerTwo;
    public Spinner distanceSpinnerThree;
    public Spinner costDistanceSpinner;
    public Spinner economySpinner;
    public Spinner fuelPriceSpinner;
    public Spinner economySpinnerTwo;
    public Spinner distanceSpinner3;
    public Spinner economySpinner3;

    // TextView Objects
    public TextView consumptionResult;
    public TextView costResult;
    public TextView distanceView3;
    public TextView distanceCalculatedView3;
    public TextView fuelExpectedCalculatedView;
    public TextView distanceView2;
    public TextView economyAmountLabel;
    public TextView economyUnitLabel;
    public TextView distanceLabel;
    public TextView economyLabel;
    public TextView amountLabel;
    public TextView fullPriceLabel;
    public TextView fuelCostView;
    public TextView economyView;
    public TextView fuelExpectedView;

    // Edittext Objects
    public EditText distanceInput;
    public EditText economyFullInput;
    public EditText amountInput;
    public EditText priceInput;
    public EditText distanceInput2;
    public EditText amountInput2;
    public EditText distanceInput3;

    public RelativeLayout mainLayout;
    public SharedPreferences preferences;
    public boolean buttonSoundEnabled = false, buttonVibrationEnabled = false;
    public boolean dayMode = true;

    /**
     * All three panels read the same three spinner keys (_1_2, _1_3, _1_4), so a position chosen
     * in one mode becomes the starting position of the matching spinners in the others.
     */
    public int distanceUnit1 = 0; // preferences string name ..// fuel_eco_spinner_id_1_2_st
    public int distanceTypeIndex = 0;// preferences string name ..// fuel_eco_spinner_id_1_3_st
    public int distanceSizeIndex = 0;// preferences string name ..// fuel_eco_spinner_id_1_4_st
    public int distanceUnit2 = 0; // preferences string name ..// fuel_eco_spinner_id_1_2_st
    public int fullSizeIndex = 0;// preferences string name ..// fuel_eco_spinner_id_1_4_st
    public int fullTypeIndex = 0;// preferences string name ..// fuel_eco_spinner_id_1_3_st
    public int distanceUnit3 = 0;// preferences string name ..// fuel_eco_spinner_id_1_4_st
    public int economyTypeIndex = 0;// preferences string name ..// fuel_eco_spinner_id_1_3_st
    public int economyUnitIndex = 0;// preferences string name ..// fuel_eco_spinner_id_1_2_st

    /**
     * Economy panel. The keys map crosswise here: _1_4 drives economySpinner3 and _1_2 drives
     * distanceSpinner3.
     */
    public final void showEconomyInput() {
        consumptionLayout.setVisibility(View.GONE);
        costPanel.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);

        distanceUnit3 = preferences.getInt("fuel_eco_spinner_id_1_4_st", 0);
        economyTypeIndex = preferences.getInt("fuel_eco_spinner_id_1_3_st", 0);
        economyUnitIndex = preferences.getInt("fuel_eco_spinner_id_1_2_st", 0);

        // set selected Distance size Item to the Distance size spinner..
        economySpinner3.setSelection(distanceUnit3);
        // set selected Distance Unit Item to the Distance Unit spinner..
        economySpinnerTwo.setSelection(economyTypeIndex);
        // set selected Fuel Economy size Item to the Fuel Economy size spinner..
        distanceSpinner3.setSelection(economyUnitIndex);

        // Set the Previous Value of 1st Input
        String input1 = preferences.getString("fuel_eco_economy_st", "");
        // Set To Distance Input Box
        distanceInput3.setText(input1);
        // Focus goes to the first input and the cursor moves after the restored text, so new input
        // lands after the saved value rather than before it.
        distanceInput3.requestFocus();
        distanceInput3.setSelection(distanceInput3.length());
        // disable the system Keyboard on these input box..
        distanceInput3.setShowSoftInputOnFocus(false);

        // Set the previous Value of 2nd Input
        String input2 = preferences.getString("fuel_eco_amount_st", "");

        // Set The value in the EditText
        amountInput.setText(input2);
        // disable the system Keyboard on these input box..
        amountInput.setShowSoftInputOnFocus(false);

        // Only day mode restyles these views; with dayMode false nothing here runs and the views
        // keep the styling they already have.
        if (dayMode) {
            fuelModeSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            economySpinner3.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            economySpinnerTwo.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            distanceSpinner3.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            fuelModeSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            economySpinner3.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            economySpinnerTwo.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            distanceSpinner3.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);

            // SET THEME COLOR FOR TEXTVIEW
            economyAmountLabel.setTextColor(getResources().getColor(R.color.black));
            economyUnitLabel.setTextColor(getResources().getColor(R.color.black));
            distanceView3.setTextColor(getResources().getColor(R.color.black));
            distanceInput3.setTextColor(getResources().getColor(R.color.black));
            amountInput.setTextColor(getResources().getColor(R.color.black));
            distanceCalculatedView3.setTextColor(getResources().getColor(R.color.black));
            distanceInput3.setBackgroundResource(R.color.theme_white_1);

            amountInput.setBackgroundResource(R.color.theme_white_1);

            distanceCalculatedView3.setBackgroundResource(R.color.theme_white_1);

            // SET USER DATA PROVIDED HINT COLOR
            distanceInput3.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            amountInput.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));

        }

        // set edittext inpu and output increse height according to size
        if (distanceUnit3 >= 3) {
            // A size index of 3 or more gives a 60 dp box and one below 2 a 35 dp box. Index 2
            // matches neither branch, so the height stays as it was, either the layout value or
            // one set by an earlier call.
            ViewGroup.LayoutParams params = distanceInput3.getLayoutParams();
            // Converts dp to pixels by screen density, and the cast truncates: 60 dp at density
            // 2.75 is 165 px, while 35 dp at 2.75 is 96.25 and is stored as 96.
            int heightInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
            params.height = heightInPixels;
            distanceInput3.setLayoutParams(params);
        } else if (distanceUnit3 < 2) {

            ViewGroup.LayoutParams params = distanceInput3.getLayoutParams();
            int heightInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics());
            params.height = heightInPixels;
            distanceInput3.setLayoutParams(params);
        }


        // calculate this unit conversion
        convert();
    }

    // calculator layout
    public final void showDistanceInput() {
        // Consumption panel. It restores the same saved distance and amount strings that the other
        // panels use.
        consumptionLayout.setVisibility(View.VISIBLE);
        costPanel.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);

        //  previousselected index of the spinner
        distanceUnit1 = preferences.getInt("fuel_eco_spinner_id_1_2_st", 0);
        distanceTypeIndex = preferences.getInt("fuel_eco_spinner_id_1_3_st", 0);
        distanceSizeIndex = preferences.getInt("fuel_eco_spinner_id_1_4_st", 0);


        // set selected Distance size Item to the distance size spinner..
        distanceSpinnerOne.setSelection(distanceUnit1);
        // set selected distance Unit Item to the distance Unit spinner..
        distanceSpinnerTwo.setSelection(distanceTypeIndex);
        // set selected fuel economy size Item to the fuel economy size spinner..
        distanceSpinnerThree.setSelection(distanceSizeIndex);

       // Set the Previous Value of 1st Input
        String input1 = preferences.getString("fuel_eco_distance_st", "");
        // "fuel_eco_distance_st" is also the cost panel's first input and "fuel_eco_amount_st" the
        // economy panel's second, so a value saved from one panel reappears in another.
        distanceInput.setText(input1);

     distanceInput.requestFocus();
          distanceInput.setSelection(distanceInput.length());

        // Set the previous Value of 2nd Input
        String input2 = preferences.getString("fuel_eco_amount_st", "");

        // Set The value in the EditText
        amountInput2.setText(input2);

        if (dayMode) {
            fuelModeSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            distanceSpinnerOne.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            distanceSpinnerTwo.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            distanceSpinnerThree.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            fuelModeSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            distanceSpinnerOne.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            distanceSpinnerTwo.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            distanceSpinnerThree.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            // SET THEME COLOR FOR TEXTVIEW
            distanceLabel.setTextColor(getResources().getColor(R.color.black));
            economyLabel.setTextColor(getResources().getColor(R.color.black));
            amountLabel.setTextColor(getResources().getColor(R.color.black));
            distanceInput.setTextColor(getResources().getColor(R.color.black));
            amountInput2.setTextColor(getResources().getColor(R.color.black));
            consumptionResult.setTextColor(getResources().getColor(R.color.black));
            distanceInput.setBackgroundResource(R.color.theme_white_1);
            amountInput2.setBackgroundResource(R.color.theme_white_1);
            consumptionResult.setBackgroundResource(R.color.theme_white_1);

            // SET USER DATA PROVIDED HINT COLOR
            distanceInput.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            amountInput2.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
        }

        // set edittext inpu and output increse height according to size
        if (distanceSizeIndex >= 3) {
            // Here the size index resizes the result view, not an input; index 2 again leaves the
            // height untouched.
            ViewGroup.LayoutParams params = consumptionResult.getLayoutParams();
            int heightInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
            params.height = heightInPixels;
            consumptionResult.setLayoutParams(params);
        } else if (distanceSizeIndex < 2) {

            ViewGroup.LayoutParams params = consumptionResult.getLayoutParams();
            int heightInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics());
            params.height = heightInPixels;
            consumptionResult.setLayoutParams(params);
        }

        // calculate this unit conversion
        convert();

    }

    // calculator layout
    public final void showFullInput() {
        // Cost panel. It is the only panel that restores a third value, the price from
        // "fuel_price_per_st".
        consumptionLayout.setVisibility(View.GONE);
        costPanel.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.GONE);

        //  - load previousselected index of the spinner
        distanceUnit2 = preferences.getInt("fuel_eco_spinner_id_1_2_st", 0);
        fullSizeIndex = preferences.getInt("fuel_eco_spinner_id_1_4_st", 0);
        fullTypeIndex = preferences.getInt("fuel_eco_spinner_id_1_3_st", 0);

        // set selected Distance Unit Item to the Distance Unit spinner..
        costDistanceSpinner.setSelection(distanceUnit2);
        // set selected Distance size Item to the Distance size spinner..
        economySpinner.setSelection(fullSizeIndex);
        // set selected fuel Economy size Item to the fuel Economy size spinner..
        fuelPriceSpinner.setSelection(fullTypeIndex);
// Set the Previous Value of 1st Input
        String input1 = preferences.getString("fuel_eco_distance_st", "");
        // Shares "fuel_eco_distance_st" with the consumption panel, and the economy value below
        // shares "fuel_eco_economy_st" with the economy panel's first input.
        distanceInput2.setText(input1);

          distanceInput2.requestFocus();
         distanceInput2.setSelection(distanceInput2.length());
        // disable the system Keyboard on these input box..
        distanceInput2.setShowSoftInputOnFocus(false);

        // Set the previous Value of 2nd Input
        String input2 = preferences.getString("fuel_eco_economy_st", "");

        // Set The value in the EditText
        economyFullInput.setText(input2);
        // disable the system Keyboard on these input box..
        economyFullInput.setShowSoftInputOnFocus(false);

        // Set the previous Value of 3rd Input
        String input3 = preferences.getString("fuel_price_per_st", "");

        // Set The value in the EditText
        priceInput.setText(input3);

        // disable the system Keyboard on these input box..
        priceInput.setShowSoftInputOnFocus(false);

        if (dayMode) {
            fuelModeSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            costDistanceSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            economySpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            fuelPriceSpinner.setBackgroundResource(R.drawable.theme_spinner_right_round_day);
            fuelModeSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            costDistanceSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            economySpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);
            fuelPriceSpinner.setPopupBackgroundResource(R.drawable.spinner_dropdown_day);

            // SET THEME COLOR FOR TEXTVIEW
            distanceView2.setTextColor(getResources().getColor(R.color.black));
            economyView.setTextColor(getResources().getColor(R.color.black));
            fullPriceLabel.setTextColor(getResources().getColor(R.color.black));
            fuelExpectedView.setTextColor(getResources().getColor(R.color.black));
            fuelCostView.setTextColor(getResources().getColor(R.color.black));
            distanceInput2.setTextColor(getResources().getColor(R.color.black));
            economyFullInput.setTextColor(getResources().getColor(R.color.black));
            priceInput.setTextColor(getResources().getColor(R.color.black));
            fuelExpectedCalculatedView.setTextColor(getResources().getColor(R.color.black));
            costResult.setTextColor(getResources().getColor(R.color.black));
            distanceInput2.setBackgroundResource(R.color.theme_white_1);
            economyFullInput.setBackgroundResource(R.color.theme_white_1);
            priceInput.setBackgroundResource(R.color.theme_white_1);
            fuelExpectedCalculatedView.setBackgroundResource(R.color.theme_white_1);
            costResult.setBackgroundResource(R.color.theme_white_1);

            // SET USER DATA PROVIDED HINT COLOR
            distanceInput2.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            economyFullInput.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
            priceInput.setHintTextColor(getResources().getColor(R.color.hintbalckcolor));
        }

        // set edittext inpu and output increse height according to size
        if (fullSizeIndex >= 3) {
            // The size index here resizes the economy input, with the same 60/35 dp rule and index
            // 2 left as is.
            ViewGroup.LayoutParams params = economyFullInput.getLayoutParams();
            int heightInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
            params.height = heightInPixels;
            economyFullInput.setLayoutParams(params);
        } else if (fullSizeIndex < 2) {

            ViewGroup.LayoutParams params = economyFullInput.getLayoutParams();
            int heightInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics());
            params.height = heightInPixels;
            economyFullInput.setLayoutParams(params);
        }

        // calculate this unit conversion
        convert();
    }


    /**
     * Sound and vibration are checked independently, so a press may give either, both or neither.
     */
    public final void playButtonFeedback() {
        if (buttonSoundEnabled) {

            // A new player is created on each press; after 200 ms it is handed, together with this
            // activity, to ScreenshotSaver.
            MediaPlayer mPlayer = MediaPlayer.create(this, R.raw.button_click_sound);

            if (mPlayer.isPlaying()) {
                mPlayer.stop();
                mPlayer.release();
                mPlayer = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            mPlayer.start();
            // A handler on the main looper runs the delayed task on the UI thread whatever thread
            // called this.
            Handler handler = new Handler(Looper.getMainLooper());

            handler.postDelayed(new ScreenshotSaver(this, mPlayer, 0), 200);
        }
        if (buttonVibrationEnabled) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the haptic pulse happen even when haptic feedback
            // is turned off in system settings, so the app's own switch is what decides.
            mainLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    /**
     * A public void method with a single View parameter is the signature an android:onClick
     * attribute in a layout requires. It passes the zero text from string resources rather than a
     * literal.
     */
    public void zerobutton_push(View view) {
        appendToFocusedField(getResources().getString(R.string.zeroText));
    }
}
