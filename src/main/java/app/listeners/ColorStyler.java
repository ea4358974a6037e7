/*
 * Static helpers that read resources through a specific calculator activity and push the values
 * onto views. The ColorStateList methods wrap one color resource in a ColorStateList. The button
 * methods set a Button's text color from a color resource. The text methods box a double, pass it
 * to a formatting method on the given activity and show String.valueOf of the result. setLabel
 * shows a string resource. No state is kept: every call reads through the Resources of the
 * activity passed in.
 */
package app.listeners;

import android.content.res.ColorStateList;
import android.widget.Button;
import android.widget.TextView;

import com.nordanex.smartcalculatorallinonecalculator.UCCooking_1;
import com.nordanex.smartcalculatorallinonecalculator.UCCooking_2;
import com.nordanex.smartcalculatorallinonecalculator.UCCooking_3;
import com.nordanex.smartcalculatorallinonecalculator.UCDatastorage;
import com.nordanex.smartcalculatorallinonecalculator.UCDatatransferrate;
import com.nordanex.smartcalculatorallinonecalculator.UCDensity;
import com.nordanex.smartcalculatorallinonecalculator.UCDisatnce;
import com.nordanex.smartcalculatorallinonecalculator.UCEnergy;
import com.nordanex.smartcalculatorallinonecalculator.fina_loan;

public abstract class ColorStyler {
    /**
     * ColorStateList.valueOf yields a list with one color for every state, so pressed, disabled
     * and other states all look the same. An unknown id makes getColor throw
     * Resources.NotFoundException.
     */
    public static ColorStateList cooking1ColorStateList(UCCooking_1 uccooking_1, int i) {
        return ColorStateList.valueOf(uccooking_1.getResources().getColor(i));
    }

    public static ColorStateList cooking2ColorStateList(UCCooking_2 uccooking_2, int i) {
        return ColorStateList.valueOf(uccooking_2.getResources().getColor(i));
    }

    public static ColorStateList cooking3ColorStateList(UCCooking_3 uccooking_3, int i) {
        return ColorStateList.valueOf(uccooking_3.getResources().getColor(i));
    }

    public static ColorStateList datastorageColorStateList(UCDatastorage ucdatastorage, int i) {
        return ColorStateList.valueOf(ucdatastorage.getResources().getColor(i));
    }

    public static ColorStateList datatransferrateColorStateList(UCDatatransferrate ucdatatransferrate, int i) {
        return ColorStateList.valueOf(ucdatatransferrate.getResources().getColor(i));
    }

    public static ColorStateList densityColorStateList(UCDensity ucdensity, int i) {
        return ColorStateList.valueOf(ucdensity.getResources().getColor(i));
    }

    public static ColorStateList distanceColorStateList(UCDisatnce ucdisatnce, int i) {
        return ColorStateList.valueOf(ucdisatnce.getResources().getColor(i));
    }

    public static ColorStateList energyColorStateList(UCEnergy ucenergy, int i) {
        return ColorStateList.valueOf(ucenergy.getResources().getColor(i));
    }

    public static void resolveCooking1Colors(UCCooking_1 uccooking_1, int i, int i2) {
        uccooking_1.getResources().getColor(i);
        uccooking_1.getResources().getColor(i2);
    }

    public static void resolveCooking2Colors(UCCooking_2 uccooking_2, int i, int i2) {
        uccooking_2.getResources().getColor(i);
        uccooking_2.getResources().getColor(i2);
    }

    public static void resolveCooking3Colors(UCCooking_3 uccooking_3, int i, int i2) {
        uccooking_3.getResources().getColor(i);
        uccooking_3.getResources().getColor(i2);
    }

    public static void resolveDatastorageColors(UCDatastorage ucdatastorage, int i, int i2) {
        ucdatastorage.getResources().getColor(i);
        ucdatastorage.getResources().getColor(i2);
    }

    public static void resolveDatatransferrateColors(UCDatatransferrate ucdatatransferrate, int i, int i2) {
        ucdatatransferrate.getResources().getColor(i);
        ucdatatransferrate.getResources().getColor(i2);
    }

    public static void resolveDensityColors(UCDensity ucdensity, int i, int i2) {
        ucdensity.getResources().getColor(i);
        ucdensity.getResources().getColor(i2);
    }

    public static void resolveDistanceColors(UCDisatnce ucdisatnce, int i, int i2) {
        ucdisatnce.getResources().getColor(i);
        ucdisatnce.getResources().getColor(i2);
    }

    public static void resolveEnergyColors(UCEnergy ucenergy, int i, int i2) {
        ucenergy.getResources().getColor(i);
        ucenergy.getResources().getColor(i2);
    }

    /**
     * Sets only the text color, as a plain int, so unlike the ColorStateList helpers nothing here
     * varies by state.
     */
    public static void setCooking1ButtonColor(UCCooking_1 uccooking_1, int i, Button button) {
        button.setTextColor(uccooking_1.getResources().getColor(i));
    }

    /**
     * d is boxed to a Double before the call, so the helper receives an object rather than a
     * primitive. The TextView shows String.valueOf of whatever roundValue returns.
     */
    public static void setCooking1Text(double d, UCCooking_1 uccooking_1, TextView textView) {
        textView.setText(String.valueOf(uccooking_1.roundValue(Double.valueOf(d))));
    }

    /**
     * Same pattern as the cooking-1 helper, but formatting goes through formatResultValue on
     * UCCooking_3.
     */
    public static void setCooking3Text(double d, UCCooking_3 uccooking_3, TextView textView) {
        textView.setText(String.valueOf(uccooking_3.formatResultValue(Double.valueOf(d))));
    }

    public static void setDatastorageButtonColor(UCDatastorage ucdatastorage, int i, Button button) {
        button.setTextColor(ucdatastorage.getResources().getColor(i));
    }

    /**
     * Shows normalizeResult applied to the boxed value. No rounding happens here, so any limit on
     * digits comes from that method.
     */
    public static void setDatastorageText(double d, UCDatastorage ucdatastorage, TextView textView) {
        textView.setText(String.valueOf(ucdatastorage.normalizeResult(Double.valueOf(d))));
    }

    public static void setDatatransferrateButtonColor(UCDatatransferrate ucdatatransferrate, int i, Button button) {
        button.setTextColor(ucdatatransferrate.getResources().getColor(i));
    }

    /**
     * parseInputValue receives the boxed double, and the TextView shows String.valueOf of its
     * return value.
     */
    public static void setDatatransferrateText(double d, UCDatatransferrate ucdatatransferrate, TextView textView) {
        textView.setText(String.valueOf(ucdatatransferrate.parseInputValue(Double.valueOf(d))));
    }

    /**
     * The color is resolved once, at call time, and stored on the button as an int, so a later
     * change of resources does not update it.
     */
    public static void setDensityButtonColor(UCDensity ucdensity, int i, Button button) {
        button.setTextColor(ucdensity.getResources().getColor(i));
    }

    /**
     * Goes through evaluateExpression on UCDensity with the boxed value, and the given view gets
     * the result as text.
     */
    public static void setDensityText(double d, UCDensity ucdensity, TextView textView) {
        textView.setText(String.valueOf(ucdensity.evaluateExpression(Double.valueOf(d))));
    }

    public static void setDistanceButtonColor(UCDisatnce ucdisatnce, int i, Button button) {
        button.setTextColor(ucdisatnce.getResources().getColor(i));
    }

    /**
     * Same flow, through evaluate on the distance activity.
     */
    public static void setDistanceText(double d, UCDisatnce ucdisatnce, TextView textView) {
        textView.setText(String.valueOf(ucdisatnce.evaluate(Double.valueOf(d))));
    }

    public static void setEnergyButtonColor(UCEnergy ucenergy, int i, Button button) {
        button.setTextColor(ucenergy.getResources().getColor(i));
    }

    /**
     * Uses roundResult on UCEnergy. The button and text helpers for each activity are independent
     * and can be called in any order.
     */
    public static void setEnergyText(double d, UCEnergy ucenergy, TextView textView) {
        textView.setText(String.valueOf(ucenergy.roundResult(Double.valueOf(d))));
    }

    /**
     * Looks up a string resource on the fina_loan activity and sets it as the label text. An
     * unknown id throws Resources.NotFoundException.
     */
    public static void setLabel(fina_loan loan, int i, TextView textView) {
        textView.setText(loan.getResources().getString(i));
    }
}
