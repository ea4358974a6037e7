package com.nordanex.smartcalculatorallinonecalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import com.google.android.gms.internal.ads.pt0;

import ads.InterstitialHolder;

import app.base.BaseActivity;

import app.listeners.CalcHelpers;

import expression.ExpressionEvaluator;

import permissions.PermissionHelper;

import tasks.DelayedRunnable;

import util.MathHelpers;

public class Engineer_area extends BaseActivity implements AdapterView.OnItemSelectedListener {
    public Spinner areaUnitSpinner;
    public Spinner unitSpinner;
    public Spinner perimeterUnitSpinner;
    public float contentScale;
    public InterstitialHolder interstitialAd;
    public FrameLayout adContainer;
    public RelativeLayout bannerContainer;
    public SharedPreferences prefs;
    public TableLayout allNumberButtons;
    public TableRow firstRow;
    public TextView calculationView;
    public TextView label4;
    public boolean adBreakPending = false;
    public float adHeight = 0.0f;
    public float bannerHeight = 0.0f;
    public boolean bannerShown = false;
    public boolean buttonVibrationEnabled = false;
    public boolean autoFocus = true;
    public boolean applyThemeColors = true;
    public int operationIndex = 0;
    public int focusIndex = 0;
    public String commaSymbol = "";
    public final String[] inputValues = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
    public final EditText[] inputFields = {null, null, null, null, null, null, null};
    public final TextView[] outputLabels = {null, null, null, null, null, null, null, null, null, null, null, null, null};
    public int areaAreaUnitSpinnerId = 0;
    public int areaUnitSpinnerId = 0;
    public int areaPerimeterUnitSpinnerId = 0;
    public Double firstResult = 0.0;
    public Double resultB = 0.0;
    public Double resultC = 0.0;
    public Double resultD = 0.0;
    public Double resultE = 0.0;
    public Double resultF = 0.0;
    public boolean hasResult = false;
    public int imageSizeStep = 1;
    public boolean editing = false;
    public int savedIndex = 0;
    public final ColorStateList[] colorStateLists = new ColorStateList[3];
    public final int[] colorIds = new int[3];
    public final boolean[] booleanFlags = new boolean[]{true, true};
    public int activityNumber = 0, divisionCount = 0, animationDuration = 50;
    public float scaleFactor = 0.85f;

    /**
     * Normalizes and evaluates the first three fields, then derives firstResult and resultD from
     * them.
     */
    public final void calculateSides3() {
        int r = 0;
        while (r < 3) {
            if (inputFields[r].length() == 0) {
                inputFields[r].setText("0");
            }
            String str = inputFields[r].getText().toString();
            // more than one decimal point without an operator is not a valid number
            if (pt0.j(str, ".", "", str.length()) >= 2 && !str.matches(".*[\u00f7\u00d7*/+-].*")) {
                inputFields[r].setText("0");
            }
            r++;
        }
        int e = 0;
        String s1;
        while (e < 3) {
            s1 = inputFields[e].getText().toString();
            // Grouping commas are removed and the display symbols ÷ and × are mapped to / and *
            // before anything is evaluated.
            s1 = s1.replaceAll(",", "");
            s1 = s1.replaceAll("\u00f7", "/");
            s1 = s1.replaceAll("\u00d7", "*");
            inputValues[e] = s1;
            // The minus sign is in the operator class, so a negative entry like -5 is also sent
            // through the evaluator.
            if (inputValues[e].matches(".*[\u00f7\u00d7*/+-].*")) {
                inputValues[e] = CalcHelpers.formatMeasurement(new ExpressionEvaluator(inputValues[e]), this);
                // The evaluated value replaces the typed expression in the field, so the next run
                // parses a plain number.
                inputFields[e].setText(localizeNumbers(inputValues[e]));
            }
            e++;
        }
        // From here each of inputValues 0 to 2 must be plain numeric text; anything
        // Double.parseDouble cannot read throws NumberFormatException.
        Double a = CalcHelpers.multiplyStringAsDouble(inputValues[2], Double.parseDouble(inputValues[0]));
        Double b = CalcHelpers.multiplyStringAsDouble(inputValues[0], Double.parseDouble(inputValues[2]));
        Double i = CalcHelpers.subtractDoubles(CalcHelpers.addAsDouble(inputValues[2], Double.parseDouble(inputValues[2])), Double.parseDouble(inputValues[1]));
        Double j = CalcHelpers.multiplyBoxedDoubles(i, Double.parseDouble(inputValues[2]));
        // Only firstResult and resultD are set by this method; resultB, resultC, resultE and
        // resultF keep their earlier values.
        firstResult = MathHelpers.combine(j, b + a);
        Double p = CalcHelpers.subtractDoubleFromString(inputValues[2], Double.parseDouble(inputValues[0]));
        double q = p + Double.parseDouble(inputValues[0]);
        double rr = p + q;
        double s = Double.parseDouble(inputValues[0]) + rr;
        double t = Double.parseDouble(inputValues[1]) + s;
        resultD = CalcHelpers.addAsDouble(inputValues[1], t);
        // Focus returns to the first field after each calculation.
        inputFields[0].requestFocus();
        CalcHelpers.selectAllAndRefresh(inputFields[0], this);
    }

    /**
     * Normalizes and evaluates the first six fields, then derives firstResult and resultD from
     * them.
     */
    public final void calculateSides6() {
        int r = 0;
        while (r < 6) {
            if (inputFields[r].length() == 0) {
                inputFields[r].setText("0");
            }
            String str = inputFields[r].getText().toString();
            // more than one decimal point without an operator is not a valid number
            if (pt0.j(str, ".", "", str.length()) >= 2 && !str.matches(".*[\u00f7\u00d7*/+-].*")) {
                inputFields[r].setText("0");
            }
            r++;
        }
        int e = 0;
        String s1;
        while (e < 6) {
            s1 = inputFields[e].getText().toString();
            s1 = s1.replaceAll(",", "");
            s1 = s1.replaceAll("\u00f7", "/");
            s1 = s1.replaceAll("\u00d7", "*");
            inputValues[e] = s1;
            if (inputValues[e].matches(".*[\u00f7\u00d7*/+-].*")) {
                inputValues[e] = CalcHelpers.formatMeasurement(new ExpressionEvaluator(inputValues[e]), this);
                inputFields[e].setText(localizeNumbers(inputValues[e]));
            }
            e++;
        }
        // Same steps as the three-field version over fields 0 to 5; each must parse as a number
        // here.
        Double a = CalcHelpers.multiplyStringAsDouble(inputValues[5], Double.parseDouble(inputValues[0]));
        Double b = CalcHelpers.multiplyStringAsDouble(inputValues[3], Double.parseDouble(inputValues[2]));
        Double c = CalcHelpers.multiplyStringAsDouble(inputValues[4], Double.parseDouble(inputValues[1]));
        firstResult = MathHelpers.combine(c, a + b);
        Double j = CalcHelpers.subtractDoubleFromString(inputValues[4], Double.parseDouble(inputValues[0]));
        Double k = CalcHelpers.subtractDoubleFromString(inputValues[4], Double.parseDouble(inputValues[2]));
        double l = j + Double.parseDouble(inputValues[0]);
        double m = k + l;
        double n = Double.parseDouble(inputValues[2]) + m;
        double o = Double.parseDouble(inputValues[5]) + n;
        double u = Double.parseDouble(inputValues[1]) + o;
        double y = Double.parseDouble(inputValues[3]) + u;
        double t = Double.parseDouble(inputValues[3]) + y;
        resultD = CalcHelpers.addAsDouble(inputValues[5], Double.parseDouble(inputValues[1]) + t);
        inputFields[0].requestFocus();
        CalcHelpers.selectAllAndRefresh(inputFields[0], this);
    }

    /**
     * Leaves editing true only when storage writing needs no request or is already granted.
     */
    public final void requestStoragePermission() {
        // Write access to shared storage is requested only up to API 28; on newer versions editing
        // is enabled without asking.
        if (Build.VERSION.SDK_INT <= 28) {
            int result = PermissionHelper.checkPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
            // -1 is PackageManager.PERMISSION_DENIED.
            if (result == -1) {
                editing = false;
                PermissionHelper.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
            } else {
                editing = true;
            }
        } else {
            editing = true;
        }

    }

    // Regroups the digits of every number in the text when grouping is enabled
    public final String localizeNumbers(String textInput) {
        if (autoFocus) {
            // Existing separators are removed first so that regrouping an already grouped number
            // does not stack separators.
            String text = textInput.replace(commaSymbol, "");
            // Splits at every boundary between a run of digits and dots and any other character,
            // so "12+3.5" becomes "12", "+", "3.5" and only the numeric runs are regrouped.
            String[] tokens = text.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
            int j = tokens.length;
            StringBuilder strBuilder = new StringBuilder("");
            String str3 = "";
            for (int i = 0; i < tokens.length; i++) {
                String token = tokens[i];
                if (tokens[i].matches("[0-9.]+")) {
                    token = applyDigitGrouping(tokens[i]);
                } else if (tokens[i].matches("[0-9]+") && !tokens[i].contains(".")) {
                    token = applyDigitGrouping(tokens[i]);
                }
                strBuilder.append(token);
                str3 = String.valueOf(strBuilder);

            }
            // An empty input splits into a single empty token and comes back as an empty string.
            return str3;
        }
        return textInput;
    }

    public final void playFeedback() {
        if (bannerShown) {
            MediaPlayer buttonsound = MediaPlayer.create(this, R.raw.button_click_sound);
            if (buttonsound.isPlaying()) {
                buttonsound.stop();
                buttonsound.release();
                buttonsound = MediaPlayer.create(this, R.raw.button_click_sound);
            }
            buttonsound.start();
            // Each press creates a new player, which is handed to DelayedRunnable 200 ms later.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(this, buttonsound, 25), 200);
        }
        if (buttonVibrationEnabled) {
            // 1 is HapticFeedbackConstants.VIRTUAL_KEY and 2 is FLAG_IGNORE_GLOBAL_SETTING, asking
            // for the tap even when system haptics are off.
            bannerContainer.performHapticFeedback(1, 2);
        }
    }

    public void allClrearbutton_push(View v) {
        playFeedback();
        for (int i = 0; i < inputFields.length; i++) {
            // Fields are left empty; the calculate methods turn empty fields into "0" before
            // parsing.
            inputFields[i].setText("");
        }
        inputFields[0].requestFocus();
        calculationView.setText("");
        label4.setText("");
    }

    /**
     * Saves the three spinner selections under their preference keys, then refreshes the unit
     * labels.
     */
    public final void updateUnitLabels() {
        SharedPreferences.Editor editor = prefs.edit();
        areaUnitSpinnerId = (int) unitSpinner.getSelectedItemId();
        areaAreaUnitSpinnerId = (int) areaUnitSpinner.getSelectedItemId();
        areaPerimeterUnitSpinnerId = (int) perimeterUnitSpinner.getSelectedItemId();
        editor.putInt("area_unit_spinner_id_st", areaUnitSpinnerId);
        editor.putInt("area_area_unit_spinner_id_st", areaAreaUnitSpinnerId);
        editor.putInt("area_perimeter_unit_spinner_id_st", areaPerimeterUnitSpinnerId);
        editor.apply();
        // Only the even indices 2, 4, ... 12 of the 13 labels get unit text; odd labels are
        // untouched.
        for (int i = 2; i < outputLabels.length; i += 2) {
            String[] stringArray = getResources().getStringArray(R.array.area_length_unit_value_text);
            TextView textView = outputLabels[i];
            // The selected item id is used as an array index, which holds while the spinner's
            // adapter reports positions as ids.
            textView.setText(stringArray[areaAreaUnitSpinnerId]);
        }
        // Runs after the loop so that for these operations label 2 shows the degree symbol instead
        // of a length unit.
        if (operationIndex == 21 || operationIndex == 22 || operationIndex == 28) {
            outputLabels[2].setText(getResources().getString(R.string.degree_symbole));
        }
        // Results computed under the old units are cleared.
        calculationView.setText("");
        label4.setText("");
    }

    public void back_button(View v) {
        playFeedback();
        // Reloaded here, so the purchase flag is read at the moment of the tap.
        this.prefs = getSharedPreferences("userdata", 0);
        Intent intent;
        if (prefs.getBoolean("alreadypurchased_st", false)) {
            intent = new Intent(this, MainActivity.class);
        } else if (showAdBreak()) {
            return;
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        finish();
    }

    public void backspacebutton_push(View v) {
        playFeedback();
        int selectionStart;
        // The last focused field wins; if none has focus, focusIndex keeps the field used last
        // time.
        for (int i = 0; i < inputFields.length; i++) {
            if (inputFields[i].isFocused()) {
                focusIndex = i;
            }
        }
        selectionStart = inputFields[focusIndex].getSelectionStart();
        // Nothing is deleted with the cursor at the start or in an empty field, but the text is
        // still regrouped below.
        if (selectionStart == 0 || inputFields[focusIndex].getText().length() == 0) {
        } else {
            SpannableStringBuilder ssb = (SpannableStringBuilder) inputFields[focusIndex].getText();
            ssb.replace(selectionStart - 1, selectionStart, "");
            inputFields[focusIndex].setText(ssb);
        }
        inputFields[focusIndex].setText(localizeNumbers(inputFields[focusIndex].getText().toString()));
        // Regrouping shifts character offsets, so the cursor is always moved to the end rather
        // than restored.
        inputFields[focusIndex].setSelection(inputFields[focusIndex].length());
        calculationView.setText("");
        label4.setText("");
    }

    public final void insertText(String str) {
        playFeedback();
        for (int i = 0; i < inputFields.length; i++) {
            if (inputFields[i].isFocused()) {
                focusIndex = i;
            }
        }
        String first = inputFields[focusIndex].getText().toString();
        int selectionStart = inputFields[focusIndex].getSelectionStart();
        // The new text goes in at the selection start and the whole old text is kept, so a
        // selected range is not replaced.
        first = first.substring(0, selectionStart);
        String last = inputFields[focusIndex].getText().toString();
        last = last.substring(selectionStart);
        inputFields[focusIndex].setText(String.format("%s%s%s", first, str, last));
        inputFields[focusIndex].setText(localizeNumbers(inputFields[focusIndex].getText().toString()));
        inputFields[focusIndex].setSelection(inputFields[focusIndex].length());
        calculationView.setText("");
        label4.setText("");
    }

    public void dividebutton_push(View v) {
        insertText(getResources().getString(R.string.divideText));
    }

    public void dotbutton_push(View v) {
        insertText(getResources().getString(R.string.decimalText));
    }
    public void doublezerobutton_push(View v) {
        insertText(getResources().getString(R.string.doublezerotext));
    }

    public void eightbutton_push(View v) {
        insertText(getResources().getString(R.string.eightText));
    }

    public void fivebutton_push(View v) {
        insertText(getResources().getString(R.string.fiveText));
    }

    public void fourbutton_push(View v) {
        insertText(getResources().getString(R.string.fourText));
    }

    public void keyboarddownbutton_push(View v) {
        playFeedback();
        allNumberButtons.setVisibility(View.GONE);
    }

    public void keyupdownbutton_push(View v) {
        playFeedback();
        allNumberButtons.setVisibility(View.VISIBLE);
    }

    public void minusbutton_push(View v) {
        insertText(getResources().getString(R.string.subtractText));
    }

    public void multiplybutton_push(View v) {
        insertText(getResources().getString(R.string.multiplyText));
    }

    public void ninebutton_push(View v) {
        insertText(getResources().getString(R.string.nineText));
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // The first child shows the current selection; it can be null before the spinner is laid
        // out, and then nothing is styled or saved.
        if (parent.getChildAt(0) != null) {
            ((TextView) parent.getChildAt(0)).setTextSize(18.0f);
            ((TextView) parent.getChildAt(0)).setGravity(17);
            if (applyThemeColors) {
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));
            } else if (!applyThemeColors) {
                ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
            }
            updateUnitLabels();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // requestCode is not checked, so any permission result sets editing; an empty result
        // array, as for a cancelled request, counts as denied.
        if (grantResults.length <= 0 || grantResults[0] != 0) {
            editing = false;
        } else {
            editing = true;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }

    public void onebutton_push(View v) {
        insertText(getResources().getString(R.string.oneText));
    }

    public void opendevloperpagebutton_push(View v) {
        playFeedback();
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getResources().getString(R.string.devloperpage))));
        finish();
    }

    public void plusbutton_push(View v) {
        insertText(getResources().getString(R.string.addText));
    }

    public void seconddiscount_button(View arg2) {
        playFeedback();
    }

    // Cycles the row height through 1.4x, 2x, 0.8x and the original height
    public void set_image_size(View v) {
        playFeedback();
        if (!hasResult) {
            // The base height is captured once, on the first tap, so the multipliers always apply
            // to the original height, not the last resized one.
            contentScale = firstRow.getHeight();
            hasResult = true;
        }
        TableRow.LayoutParams row;
        int i = imageSizeStep;
        float imgtemp = contentScale;
        if (i == 1) {
            imgtemp = contentScale * 1.4f;
            imageSizeStep = 2;
        } else if (i == 2) {
            imgtemp = contentScale * 2.0f;
            imageSizeStep = 3;
        } else if (i == 3) {
            imgtemp = contentScale * 0.8f;
            imageSizeStep = 0;
        } else if (i == 0) {
            imgtemp = contentScale;
            imageSizeStep = 1;
        }
        // Fresh LayoutParams replace all of the row's existing ones, not only the height.
        row = new TableRow.LayoutParams();
        // With a base of 100 px the row goes 140, 200, 80, then back to 100.
        row.height = Math.round(imgtemp);
        firstRow.setLayoutParams(row);
    }

    public void sevenbutton_push(View v) {
        insertText(getResources().getString(R.string.sevenText));
    }

    public void sixbutton_push(View v) {
        insertText(getResources().getString(R.string.sixText));
    }

    public void threebutton_push(View v) {
        insertText(getResources().getString(R.string.threeText));
    }

    public void twobutton_push(View v) {
        insertText(getResources().getString(R.string.twoText));
    }

    public void zerobutton_push(View v) {
        insertText(getResources().getString(R.string.zeroText));
    }

}
