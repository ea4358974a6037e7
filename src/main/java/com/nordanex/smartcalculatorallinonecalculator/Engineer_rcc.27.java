package com.nordanex.smartcalculatorallinonecalculator;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;
import c4.i_2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.pt0;

import app.base.m_2;

import expression.ExpressionEvaluator;

import app.listeners.CalcHelpers;
import app.listeners.ViewUtils;

import o4.a_2;

import text.TextJoiner;

import app.util.ExportUtils;

/**
 * Calculator screen for RCC quantities. selectedPosition, set through the spinner listener, picks
 * which calculation equal_button runs on the three input groups.
 */
public class Engineer_rcc extends m_2 implements AdapterView.OnItemSelectedListener {

    public FrameLayout adContainer;
    public SharedPreferences prefs;

    public a_2 interstitialAd;

    public Dialog adBreakDialog;

    public int bannerAdAttempts = 0;

    public boolean darkTheme2 = true;
    public int selectedPosition = 0;
    public RelativeLayout mainLayout;
    public i_2 activeInputSpinner;
    public View bottomMarker;
    public ScrollView scrollView;
    public TableLayout tableLayout;
    public final ColorStateList[] themeTints;
    public int animationDuration;
    public final TextView[] resultViews = new TextView[]{
            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null
    };

    public final EditText[] inputFields = new EditText[]{null, null, null, null};

    public final EditText[] inputFields2 = new EditText[]{null, null, null, null, null, null, null, null, null, null};
    public final EditText[] extraInputs = new EditText[]{
            null, null, null, null, null, null, null, null
    };

    /**
     * One selected unit index per slot. equal_button reads slot 0 for inputValues, 1 for case 0
     * sizes, 3 for the bag unit, 4 for volume, 5 for total weight and 6 for the per-direction
     * results.
     */
    public final int[] unitModes = {
            2, 0, 2, 0, 2, 1,
            3, 2, 2, 0, 0, 0
    };

    /**
     * Parsed strings parallel to inputFields; equal_button fills only the first four slots.
     */
    public final String[] inputValues = new String[]{"", "", "", "", ""};
    /**
     * Parsed strings parallel to inputFields2; only the first ten slots are filled.
     */
    public final String[] convertedValues = new String[]{"", "", "", "", "", "", "", "", "", "", "", ""};
    /**
     * Parsed strings parallel to extraInputs; only the first eight slots are filled.
     */
    public final String[] parameterValues = new String[]{"", "", "", "", "", "", "", "", "", "", "", ""};

    /**
     * Per-position bar count limit for positions 2 to 13, so at least twelve entries are read.
     */
    public final int[] scaleFactors;

    /**
     * Reset to 0.0 on every equals press. In case 0 it holds the volume difference before unit
     * conversion.
     */
    public Double totalResult;
    public final String[] barCountHints;
    /**
     * Indexed by selectedPosition; each entry names the inputFields2 slot whose hint serves as its
     * default.
     */
    public final int[] hintIndexes;

    public void clipboard_button(View view) {

        playClickFeedback();

        String message;

        // Commas are removed before copying so the pasted text is a plain number.
        if (resultViews[14].length() == 0) {
            message = "Empty calculation";
        } else {
            String text = CalcHelpers.replaceViewText(resultViews[14], ",", "");
            ClipboardManager cmngr = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            cmngr.setPrimaryClip(ClipData.newPlainText("text", text));
            message = text + "\nCopied to clipboard";
        }

        Toast.makeText(Engineer_rcc.this, message, Toast.LENGTH_SHORT).show();

    }

    /**
     * Returns false and leaves the dialog untouched when no interstitial is loaded.
     */
    public final boolean showAdBreakDialog() {
        if (interstitialAd != null) {

            // Then Show The Ad
            this.adBreakDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.adBreakDialog.setContentView(R.layout.bottom_ad_break);
            // Not cancelable, so the back key does not close the ad break dialog.
            this.adBreakDialog.setCancelable(false);

            if (this.darkTheme2) {
                TextView ad_break_wait_text = this.adBreakDialog.findViewById(R.id.ad_break_wait_text);
                LinearLayout ad_break_linear_layout = this.adBreakDialog.findViewById(R.id.ad_break_linear_layout);
                ad_break_wait_text.setTextColor(getResources().getColor(R.color.black));
                ad_break_wait_text.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
                ad_break_linear_layout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            }

            LottieAnimationView animView = this.adBreakDialog.findViewById(R.id.ad_break_lottie_anim);

            int random_anim_st = this.prefs.getInt("ad_break_random_anim_st", 0);

            // The stored index advances by one and wraps after 3. Starting from the default 0,
            // successive calls show animations 2, 3, 4, 1 and then repeat.
            if (random_anim_st + 1 > 3) {
                random_anim_st = 0;
            } else {
                random_anim_st++;
            }

            pt0.o(this.prefs, "ad_break_random_anim_st", random_anim_st);

            switch (random_anim_st) {
                case 0:
                    animView.setAnimation(R.raw.animation_lottie_1);
                    break;

                case 1:
                    animView.setAnimation(R.raw.animation_lottie_2);
                    break;

                case 2:
                    animView.setAnimation(R.raw.animation_lottie_3);
                    break;

                case 3:
                    animView.setAnimation(R.raw.animation_lottie_4);
                    break;
            }

            this.adBreakDialog.show();
            // Width is set after show() so the dialog spans the screen at the bottom.
            this.adBreakDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            TextJoiner.setWindowBackground(0, this.adBreakDialog.getWindow());

            this.adBreakDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

            this.adBreakDialog.getWindow().setGravity(Gravity.BOTTOM);

            interstitialAd.c(this);

            return true;

        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            return false;
        }
    }

    public void equal_button(View view) {

        playClickFeedback();
// Validate and clean inputFields array: ensure proper formatting and evaluate expressions
totalResult = 0.0;
// Empty fields become "0" so that every later parse sees a number. The user sees this default in
// the field.
for (int e = 0; e < this.inputFields.length; e++) {

    // If field is empty, set default value to "0"
    if (this.inputFields[e].length() == 0) {
        this.inputFields[e].setText("0");
    }

    // Get current text from field
    String inputText = this.inputFields[e].getText().toString();

    // If input contains more than one decimal point and is not a math expression, reset to "0"
    if (pt0.j(inputText,".","", inputText.length()) >= 2
            && !inputText.matches(".*[÷×*/+-].*")) { // Not a math expression
        // An entry with two or more dots and no operator would not parse, so it is zeroed here
        // rather than reaching Double.parseDouble later. Because '-' is in the operator set, an
        // entry like "-5" counts as an expression and goes through the evaluator.
        this.inputFields[e].setText("0");
    }
}

// Clean and evaluate the input strings for mathematical expressions
for (int b = 0; b < this.inputFields.length; b++) {
    // Commas are stripped because the fields display grouped digits. ÷ and × are swapped for the
    // evaluator's operators.
    this.inputValues[b] = this.inputFields[b].getText().toString()
            .replaceAll(",", "")   // Remove commas
            .replaceAll("÷", "/")  // Replace ÷ with /
            .replaceAll("×", "*"); // Replace × with *

    // If the string contains math symbols, evaluate it
    if (this.inputValues[b].matches(".*[÷×*/+-].*")) {
        // The field shows the grouped result, while inputValues keeps the ungrouped string for
        // parsing.
        this.inputValues[b] = formatNumber(String.valueOf(new ExpressionEvaluator(this.inputValues[b]).evaluate()));
        this.inputFields[b].setText(formatNumbers(this.inputValues[b])); // Format result in input field
    }
}

// Validate and clean inputFields2 array: similar to inputFields
for (int i = 0; i < this.inputFields2.length; i++) {

    // If empty, set default "0" and use hint if necessary
    if (this.inputFields2[i].length() == 0) {
        this.inputFields2[i].setText("0");
        // For the field named by hintIndexes[selectedPosition], the hint text replaces the "0"
        // just set, so that hint must parse as a number for the steps below.
        if (i == (this.hintIndexes[this.selectedPosition])) {
            this.inputFields2[(this.hintIndexes[this.selectedPosition])]
                    .setText(inputFields2[(this.hintIndexes[this.selectedPosition])].getHint().toString());
        }
    }

    // Get current field value
    String inputText2 = this.inputFields2[i].getText().toString();

    // If too many decimal points and not math expression, reset to "0"
    if (pt0.j(inputText2,".","", inputText2.length()) >= 2
            && !inputText2.matches(".*[÷×*/+-].*")) {
        this.inputFields2[i].setText("0");
    }
}

// Evaluate inputFields2 values if they contain math expressions
for (int j = 0; j < this.inputFields2.length; j++) {
    this.convertedValues[j] = this.inputFields2[j].getText().toString()
            .replaceAll(",", "")
            .replaceAll("÷", "/")
            .replaceAll("×", "*");

    if (this.convertedValues[j].matches(".*[÷×*/+-].*")) {
        this.convertedValues[j] = formatNumber(String.valueOf(new ExpressionEvaluator(this.convertedValues[j]).evaluate()));
        this.inputFields2[j].setText(formatNumbers(this.convertedValues[j]));
    }
}

// Bar count check for selections 2 to 13
if (this.selectedPosition >= 2 && this.selectedPosition <= 13) {
    // Reset the bar count to its limit when it is zero or too large
    if (Double.parseDouble(this.convertedValues[1]) == 0) {
        // scaleFactors and barCountHints are indexed by selectedPosition - 2, so positions 2 to 13
        // read slots 0 to 11; position 5, for example, uses scaleFactors[3].
        this.inputFields2[1].setText(String.valueOf(scaleFactors[(this.selectedPosition) - 2]));
        this.convertedValues[1] = String.valueOf(scaleFactors[(this.selectedPosition) - 2]);
    }
    // The zero check runs first, so a bar count of zero becomes the limit and then passes this
    // check; only counts above the limit show the toast and are clamped to it.
    if (Double.parseDouble(this.convertedValues[1]) > scaleFactors[(this.selectedPosition) - 2]) {
        Toast.makeText(Engineer_rcc.this,
                " Invalid bar count ! \n" + barCountHints[(this.selectedPosition) - 2],
                Toast.LENGTH_LONG).show();
        this.inputFields2[1].setText(String.valueOf(scaleFactors[(this.selectedPosition) - 2]));
        this.convertedValues[1] = String.valueOf(scaleFactors[(this.selectedPosition) - 2]);
    }
}

// Validate and clean the extra number fields
for (int f = 0; f < this.extraInputs.length; f++) {
    // Defaults for empty extra fields are 1, 2, 4, 1.5 and 0.5 for slots 0 to 4, and 1 for slot 7.
    // Slots 5 and 6 stay "0".
    if (this.extraInputs[f].length() == 0) {
        this.extraInputs[f].setText("0");

        // Set specific default values for certain indices
        if (f == 0) this.extraInputs[f].setText("1");
        if (f == 1) this.extraInputs[f].setText("2");
        if (f == 2) this.extraInputs[f].setText("4");
        if (f == 3) this.extraInputs[f].setText("1.5");
        if (f == 4) this.extraInputs[f].setText("0.5");
        if (f == 7) this.extraInputs[f].setText("1");
    }
    String inputText3 = this.extraInputs[f].getText().toString();

    // Reset if more than one decimal point is present
    if (pt0.j(inputText3,".","", inputText3.length()) >= 2
            && !inputText3.matches(".*[÷×*/+-].*")) {
        this.extraInputs[f].setText("0");
    }
}

// Evaluate extraInputs values
for (int g = 0; g < this.extraInputs.length; g++) {
    this.parameterValues[g] = this.extraInputs[g].getText().toString()
            .replaceAll(",", "")
            .replaceAll("÷", "/")
            .replaceAll("×", "*");

    if (this.parameterValues[g].matches(".*[÷×*/+-].*")) {
        this.parameterValues[g] = formatNumber(String.valueOf(new ExpressionEvaluator(this.parameterValues[g]).evaluate()));
        this.extraInputs[g].setText(formatNumbers(this.parameterValues[g]));
    }
}

// Convert inputValues according to the unit selected in unitModes[0]
for (int i = 0; i < this.inputFields.length; i++) {
    // Lengths are divided by the unit factor: with mode 2 an entry of 3 becomes 3 / 0.001 = 3000,
    // and with mode 1 an entry of 25 becomes 250. Mode 0 and unknown modes leave the value
    // unchanged.
    switch (this.unitModes[0]) {
        case 0:
            this.inputValues[i] = this.inputValues[i];
            break;
        case 1:
            this.inputValues[i] = CalcHelpers.divideAsString(this.inputValues[i], 0.1);
            break;
        case 2:
            this.inputValues[i] = CalcHelpers.divideAsString(this.inputValues[i], 0.001);
            break;
        case 3:
            this.inputValues[i] = CalcHelpers.divideAsString(this.inputValues[i], 0.0393700787);
            break;
        case 4:
            this.inputValues[i] = CalcHelpers.divideAsString(this.inputValues[i], 0.0032808399);
            break;
        case 5:
            this.inputValues[i] = CalcHelpers.divideAsString(this.inputValues[i], 0.0010936133);
            break;
        default:
            break;
    }
}
    
// Calculate the results for the selected calculation type
switch (this.selectedPosition) {

case 0:

    // Convert convertedValues according to the unit selected in unitModes[1]
    for (int h = 0; h < this.inputFields2.length; h++) {
        switch (this.unitModes[1]) {
            case 0:
                this.convertedValues[h] = this.convertedValues[h];
                break;
            case 1:
                this.convertedValues[h] = CalcHelpers.divideAsString(this.convertedValues[h], 0.1);
                break;
            case 2:
                this.convertedValues[h] = CalcHelpers.divideAsString(this.convertedValues[h], 0.001);
                break;
            case 3:
                this.convertedValues[h] = CalcHelpers.divideAsString(this.convertedValues[h], 0.0393700787);
                break;
            case 4:
                this.convertedValues[h] = CalcHelpers.divideAsString(this.convertedValues[h], 0.0032808399);
                break;
            case 5:
                this.convertedValues[h] = CalcHelpers.divideAsString(this.convertedValues[h], 0.0010936133);
                break;
            default:
                break;
        }
    }

    // ======== BAR COUNT ========
    Double lengthCount =
            Double.valueOf(Double.parseDouble(
            (roundToInt(String.valueOf(
            Double.valueOf(Double.parseDouble(this.inputValues[1]) / Double.parseDouble(this.convertedValues[2]))
            + 1)))));

    // Bar count is inputValues[1] / convertedValues[2] + 1, rounded; for example 3000 / 150 + 1 =
    // 21. It is then multiplied by parameterValues[7], which defaults to 1.
    Double length_Quantity = CalcHelpers.multiplyStringAsDouble(this.parameterValues[7],lengthCount);

    // ======== BAR LENGTH ========
    Double sideLength = CalcHelpers.subtractDoubles(CalcHelpers.multiplyStringAsDouble(this.convertedValues[5],2.0),Double.parseDouble(this.inputValues[0]));
    Double hookLength = CalcHelpers.multiplyStringAsDouble(this.convertedValues[4],2.0);
    // Length per bar is 4 × convertedValues[0] − (2 × convertedValues[4] + 2 × convertedValues[5]
    // − inputValues[0]).
    Double stirrupLength = CalcHelpers.subtractDoubles(CalcHelpers.multiplyStringAsDouble(this.convertedValues[0],4.0), ViewUtils.addDoubles(hookLength, sideLength));

    Double circum_btn_slab = CalcHelpers.multiplyBoxedDoubles(stirrupLength, length_Quantity);

    // ======== VOLUME/WEIGHT ========
    Double radius = CalcHelpers.divideToDouble(this.convertedValues[0],2.0);
    // Volume is the total bar length times π r², with r = convertedValues[0] / 2. Weight is that
    // volume times 0.00785.
    Double vol_btn_slab = CalcHelpers.multiplyBoxedDoubles(circum_btn_slab, radius
            * 3.141592653
            * radius);
    Double weight_btn_slab = CalcHelpers.multiplyBoxedDoubles(vol_btn_slab,0.00785);

    // unitModes[6] chooses what this view shows. Modes 1 to 6 show a length, 8 to 12 a weight, and
    // 13 and above the quantity. Mode 7, mode 0 and negative modes leave the view's text
    // unchanged.
    switch (this.unitModes[6]) {
        case 1:
            this.resultViews[17].setText(formatNumbers(formatNumber(String.valueOf(stirrupLength))));
            break;

        case 2:
            this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(stirrupLength, 0.1,this)));
            break;

        case 3:
            this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(stirrupLength, 0.001,this)));
            break;

        case 4:
            this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(stirrupLength, 0.0393700787,this)));
            break;

        case 5:
            this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(stirrupLength, 0.0032808399,this)));
            break;

        case 6:
            this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(stirrupLength, 0.0010936133,this)));
            break;

        case 7:
            break;

        case 8:
            this.resultViews[17].setText(formatNumbers(formatNumber(String.valueOf(weight_btn_slab))));
            break;

        case 9:
            this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(weight_btn_slab, 0.001,this)));
            break;

        case 10:
            this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(weight_btn_slab, 0.000001,this)));
            break;

        case 11:
            this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(weight_btn_slab, 0.0352739619,this)));
            break;

        case 12:
            this.resultViews[17].setText(formatNumbers(ViewUtils.formatProduct(weight_btn_slab, 0.00220462262,this)));
            break;

        default:
            if (this.unitModes[6] >= 13) {
                this.resultViews[17].setText(formatNumbers(String.valueOf(length_Quantity)));
            }
            break;
    }

    // The second direction swaps roles. inputValues[0] is divided by convertedValues[3], the size
    // comes from convertedValues[1], and the result goes to resultViews[18].
    Double lengthCount2 =
            Double.valueOf(Double.parseDouble(
            (roundToInt(String.valueOf(
            Double.valueOf(Double.parseDouble(this.inputValues[0]) / Double.parseDouble(this.convertedValues[3]))
            + 1)))));

    Double length_Quantity2 = CalcHelpers.multiplyStringAsDouble(this.parameterValues[7],lengthCount2);

    Double sideLength2 = CalcHelpers.subtractDoubles(CalcHelpers.multiplyStringAsDouble(this.convertedValues[5],2.0),Double.parseDouble(this.inputValues[1]));
    Double hookLength2 = CalcHelpers.multiplyStringAsDouble(this.convertedValues[4],2.0);
    Double stirrupLength2 = CalcHelpers.subtractDoubles(CalcHelpers.multiplyStringAsDouble(this.convertedValues[1],4.0), ViewUtils.addDoubles(hookLength2, sideLength2));

    Double circum_btn_slab2 = CalcHelpers.multiplyBoxedDoubles(stirrupLength2,length_Quantity2);

    Double radius2 = CalcHelpers.divideToDouble(this.convertedValues[1],2.0);
    Double vol_btn_slab2 = CalcHelpers.multiplyBoxedDoubles(circum_btn_slab2, radius2
            * 3.141592653
            * radius2);
    Double weight_btn_slab2 = CalcHelpers.multiplyBoxedDoubles(vol_btn_slab2,0.00785);

    switch (this.unitModes[6]) {
        case 1:
            this.resultViews[18].setText(formatNumbers(formatNumber(String.valueOf(stirrupLength2))));
            break;

        case 2:
            this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(stirrupLength2, 0.1,this)));
            break;

        case 3:
            this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(stirrupLength2, 0.001,this)));
            break;

        case 4:
            this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(stirrupLength2, 0.0393700787,this)));
            break;

        case 5:
            this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(stirrupLength2, 0.0032808399,this)));
            break;

        case 6:
            this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(stirrupLength2, 0.0010936133,this)));
            break;

        case 7:
            break;

        case 8:
            this.resultViews[18].setText(formatNumbers(formatNumber(String.valueOf(weight_btn_slab2))));
            break;

        case 9:
            this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(weight_btn_slab2, 0.001,this)));
            break;

        case 10:
            this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(weight_btn_slab2, 0.000001,this)));
            break;

        case 11:
            this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(weight_btn_slab2, 0.0352739619,this)));
            break;

        case 12:
            this.resultViews[18].setText(formatNumbers(ViewUtils.formatProduct(weight_btn_slab2, 0.00220462262,this)));
            break;

        default:
            if (this.unitModes[6] >= 13) {
                this.resultViews[18].setText(formatNumbers(String.valueOf(length_Quantity2)));
            }
            break;

    }


    Double convertedVolume = ExportUtils.subtract(vol_btn_slab2, vol_btn_slab);

    this.totalResult = convertedVolume;

    // Only the displayed value is converted; totalResult keeps the base unit
    switch (this.unitModes[4]) {
        case 0:
            break;

        case 1:
            convertedVolume = convertedVolume * 0.001;
            break;

        case 2:
            convertedVolume = convertedVolume * 0.000000001;
            break;

        case 3:
            convertedVolume = convertedVolume * 0.0000610237441;
            break;

        case 4:
            convertedVolume = convertedVolume * 0.0000000353146667;
            break;

        case 5:
            convertedVolume = convertedVolume * 0.00000000130795062;
            break;

        case 6:
            convertedVolume = convertedVolume * 0.000000000353146667;
            break;

        // An unknown volume unit shows 0 rather than the unconverted value.
        default:
            convertedVolume = 0.0;
    }


    // resultViews[14] filled here is the view that clipboard_button copies from.
    Double totalWeight = ExportUtils.subtract(weight_btn_slab2,
            ViewUtils.showResult(this, formatNumber(String.valueOf(convertedVolume)), this.resultViews[14], weight_btn_slab));

    // unitModes[5] values outside 0 to 4 leave resultViews[15] unchanged.
    switch (this.unitModes[5]) {
        case 0:
            this.resultViews[15].setText(formatNumbers(formatNumber(String.valueOf(totalWeight))));
            break;
        case 1:
            this.resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, 0.001,this)));
            break;
        case 2:
            this.resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, 0.000001,this)));
            break;
        case 3:
            this.resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, 0.0352739619,this)));
            break;
        case 4:
            this.resultViews[15].setText(formatNumbers(ViewUtils.formatProduct(totalWeight, 0.00220462262,this)));
            break;
    }

    String cement_Bags;
    double bagMultiplier = 0;

    // Only bag types 0 to 2 set a multiplier; any other type leaves it at 0, so the bag result is
    // totalWeight × 0.
    int bagType = this.unitModes[3];

    if (bagType == 0) {
        bagMultiplier = Double.parseDouble(this.parameterValues[6]) * 0.001;
    } else if (bagType == 1) {
        bagMultiplier = Double.parseDouble(this.parameterValues[6]) * 0.0352739619;

    } else if (bagType == 2) {
        bagMultiplier = Double.parseDouble(this.parameterValues[6]) * 0.00220462262;
    }

    cement_Bags = ViewUtils.formatProduct(totalWeight, bagMultiplier,this);
    this.resultViews[16].setText(formatNumbers(cement_Bags));

    // Area uses inputValues[0] and inputValues[1] after the unit conversion above, so it is in the
    // base unit.
    double roundedWeight_btn_slab = Double.parseDouble(this.inputValues[0]);
    double roundedcircum_btn_slab = Double.parseDouble(this.inputValues[1]);
    double area = roundedcircum_btn_slab * roundedWeight_btn_slab;

    ViewUtils.displayArea(this.inputValues[2],area,this);
    break;

    // Positions 1 to 26 delegate to their own method. Any other position only runs the shared
    // input cleanup above.
    case 1:
        calculateSelection1();
        break;

    case 2:
        calculateSelection2();
        break;

    case 3:
        calculateSelection3();
        break;

    case 4:
        calculateSelection4();
        break;

    case 5:
        calculateSelection5();
        break;

    case 6:
        calculateSelection6();
        break;

    case 7:
        calculateSelection7();
        break;

    case 8:
        calculateSelection8();
        break;

    case 9:
        calculateSelection9();
        break;

    case 10:
        calculateSelection10();
        break;

    case 11:
        calculateSelection11();
        break;

    case 12:
        calculateSelection12();
        break;

    case 13:
        calculateSelection13();
        break;

    case 14:
        calculateSelection14();
        break;

    case 15:
        calculateSelection15();
        break;

    case 16:
        calculateSelection16();
        break;

    case 17:
        calculateSelection17();
        break;

    case 18:
        calculateSelection18();
        break;

    case 19:
        calculateSelection19();
        break;

    case 20:
        calculateSelection20();
        break;

    case 21:
        calculateSelection21();
        break;

    case 22:
        calculateSelection22();
        break;

    case 23:
        calculateSelection23();
        break;

    case 24:
        calculateSelection24();
        break;

    case 25:
        calculateSelection25();
        break;

    case 26:
        calculateSelection26();
        break;

    default:
        break;

}

// Set focus back to input field and position cursor at end
this.inputFields[0].requestFocus();
this.inputFields[0].setSelection(this.inputFields[0].length());

// Hide result table layout
this.tableLayout.setVisibility(View.GONE);

// Scroll to results area using ObjectAnimator for smooth scrolling
int bottomMarkerCalcResult = this.bottomMarker.getTop();
ObjectAnimator scrollAnimation = ObjectAnimator.ofInt(this.scrollView, "scrollY", bottomMarkerCalcResult);

// Get scrolling speed preference, default is 500ms
int scrollingSpeed = this.prefs.getInt("scrolling_speed_st", 500);

// Start scrolling animation
scrollAnimation.setDuration(scrollingSpeed).start();

    }

}
