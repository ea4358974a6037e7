package com.nordanex.smartcalculatorallinonecalculator;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.HapticFeedbackConstants;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.listeners.ShareTask;

public class MainActivity extends BaseActivity {

    // Widgets
    public RelativeLayout rootLayout;
    public int currentState;
    public EditText inputDisplay;
    public final Button[] buttons = new Button[61];    // array of all the numberButtons

    // State flags
    public boolean isButtonSound = false;
    public boolean isButtonVibration = false;
    public boolean isRadianModeOn = true;
    // number of decimal places kept when truncating
    public int noOfDecimalPoint = 6;
    public boolean decimalCommaExpressionType = true;
    public final boolean[] toggleStates = {false, false, false, false, false, false, false, false, false, false, false, false,
            false, false, false, false, false};
    public final TextView[] results = new TextView[11];  // array of all the textviews

    /**
     * Keeps only digits, '.' and '-', so "$12.5" gives 12.5; input with none of these returns 0
     * instead of throwing.
     */
    public static double evaluatePlainValue(String expression) {
        expression = expression
                .replaceAll("[^0-9.-]", "");
        if (expression.isEmpty()) return 0;                // if string is blank "" [empty]

        return Double.parseDouble(expression);
    }

    /**
     * Only input with exactly one '/' is divided, so "3/4" gives 0.75. Any other shape, or a
     * non-numeric side, returns 0.
     */
    public static double evaluateFractionValue(String expression) {
        String[] numLog = expression.split("/");
        if (numLog.length == 2) {
            try {
                double numerator = Double.parseDouble(numLog[0]);
                double denominator = Double.parseDouble(numLog[1]);
                // A zero denominator throws ArithmeticException to the caller rather than
                // returning infinity.
                if (denominator == 0) {
                    throw new ArithmeticException("Denominator cannot be zero");
                }
                return numerator / denominator;
            } catch (NumberFormatException ignored) {
            }
        }
        return 0;
    }

    public final void updateFlagLabel() {
        if (isRadianModeOn) {
            // Button 30 shows the current angle mode, radians or degrees.
            buttons[30].setText(getResources().getString(R.string.radText));
        } else {
            buttons[30].setText(getResources().getString(R.string.degreeText));
        }
    }

    public final void setInputTextSize(String inputData) {
        if (inputData.length() <= 25) {
            inputDisplay.setTextSize(40f);
        } else if (inputData.length() >= 26 && inputData.length() <= 40) {
            inputDisplay.setTextSize(35f);
        } else if (inputData.length() >= 41 && inputData.length() <= 102) {
            inputDisplay.setTextSize(30f);
        } else if (inputData.length() >= 103) {
            inputDisplay.setTextSize(40f);
            inputDisplay.setText("");
        }
    }

    /**
     * Cuts off the decimal digits after the configured number of decimal places.
     *
     * @param expression Current expression
     * @return String after truncating decimal digits after given length
     */
    public final String truncateDecimalPoint(String expression) {
        // Digits past the limit are dropped, not rounded: with 6 places, "3.14159265" has its dot
        // at 1 and last index 9, and 1 + 6 < 9, so it becomes "3.141592". Only the first dot
        // counts.
        if (expression.contains(".")) {               // Checking if expression contains "." ['dot']
            int asciiIndex = expression.indexOf(".");                 // getting position of decimal point
            int lengthIndex = expression.length() - 1;                // last index of string

            if ((asciiIndex + noOfDecimalPoint) < lengthIndex) {       // if dotIndex + noOfDecimalPoint < lengthIndex
                int index = expression.indexOf(".");          // index of '.'
                expression = expression.substring(0, (index + noOfDecimalPoint + 1));   // complete expression
            }
        }
        return expression;
    }

    public final String formatOutput(String expression) {
        String completeExpression = "";

        if (decimalCommaExpressionType) {                 // group the digits of every number in the expression
            // Splits wherever a digit-or-dot run meets any other character, so "1234+5.5" gives
            // "1234", "+" and "5.5".
            final String splitWithComplexRegexp = "(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])";
            // Existing commas are removed first so numbers that are already grouped are not
            // grouped again.
            String[] results = expression.replace(",", "").split(splitWithComplexRegexp);

            StringBuilder result = new StringBuilder(completeExpression);     // forming string builder with "completeExpression" value

            for (int i = 0; i < results.length; i++) {
                if (results[i].matches("[0-9.]+")) {
                    completeExpression = groupDigits(results[i]);
                } else if (results[i].matches("[0-9]+") && !results[i].contains(".")) {
                    completeExpression = groupDigits(results[i]);
                } else {
                    completeExpression = results[i];
                }
                result.append(completeExpression);
                completeExpression = result.toString();
            }
        } else {
            completeExpression = expression;
        }
        return completeExpression;
    }

    public final void playTapCue() {
        if (isButtonSound) {
            // This is how you can create a media player instance
            MediaPlayer mp = MediaPlayer.create(this, R.raw.button_click_sound);
            if (mp.isPlaying()) {
                mp.stop();
                mp.release();

                mp = MediaPlayer.create(this, R.raw.button_click_sound);
            }

            /*
             * This method will play the sound.
             */
            mp.start();

            final Handler handler = new Handler(Looper.getMainLooper());
            // The player is handed to ShareTask, which runs 200 ms later on the main thread.
            handler.postDelayed(new ShareTask(this, mp, 16), 200);
        }
        if (isButtonVibration) {
            // Haptic feedback on tap
            rootLayout.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }
}
