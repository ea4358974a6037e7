/*
 * Holds static helpers used by the UCFlowvolume, UCForce, UCFrequency, UCFueleconomy, UCMass,
 * UCPower, UCPressure and UCSpeed classes. Each set…Text helper passes a double through that
 * class's own conversion or rounding method and writes the String.valueOf of the result into the
 * given TextView. The color helpers look up a color resource id through the object's
 * getResources(), either setting it as a Button's text color or wrapping it in a ColorStateList.
 * The class is abstract and has only static members, so it is called without an instance.
 */
package app.listeners;

import android.content.res.ColorStateList;
import android.widget.Button;
import android.widget.TextView;

import com.nordanex.smartcalculatorallinonecalculator.UCFlowvolume;
import com.nordanex.smartcalculatorallinonecalculator.UCForce;
import com.nordanex.smartcalculatorallinonecalculator.UCFrequency;
import com.nordanex.smartcalculatorallinonecalculator.UCFueleconomy;
import com.nordanex.smartcalculatorallinonecalculator.UCMass;
import com.nordanex.smartcalculatorallinonecalculator.UCPower;
import com.nordanex.smartcalculatorallinonecalculator.UCPressure;
import com.nordanex.smartcalculatorallinonecalculator.UCSpeed;

public abstract class UnitColorUtils {

    /**
     * The displayed text is exactly what evaluateExpression returns, converted by String.valueOf
     * with no further formatting.
     */
    public static void setFlowvolumeText(double evaluateExpression, UCFlowvolume uCFlowvolume, TextView flowvolume) {
        flowvolume.setText(String.valueOf(uCFlowvolume.evaluateExpression(evaluateExpression)));
    }

    public static void resolveFlowvolumeColors(UCFlowvolume activity, int dayId, int nightId) {
        activity.getResources().getColor(dayId);
        activity.getResources().getColor(nightId);
    }

    /**
     * The id is applied as given; despite the parameter name, any color resource id works.
     */
    public static void setFlowvolumeButtonColor(UCFlowvolume activity, int nightId, Button buttonId) {
        buttonId.setTextColor(activity.getResources().getColor(nightId));
    }

    /**
     * ColorStateList.valueOf yields one color for every state, so a view tinted with it does not
     * change color when pressed, focused or disabled.
     */
    public static ColorStateList getFlowvolumeColorList(UCFlowvolume activity, int unitId) {
        return ColorStateList.valueOf(activity.getResources().getColor(unitId));
    }

    /**
     * The same pattern as setFlowvolumeText, but the value goes through calculateValue.
     */
    public static void setForceText(double evaluate, UCForce ucForce, TextView force) {
        force.setText(String.valueOf(ucForce.calculateValue(evaluate)));
    }

    public static void resolveForceColors(UCForce activity, int dayId, int nightId) {
        activity.getResources().getColor(dayId);
        activity.getResources().getColor(nightId);
    }

    public static ColorStateList getForceColorList(UCForce activity, int unitId) {
        return ColorStateList.valueOf(activity.getResources().getColor(unitId));
    }

    public static void setFrequencyText(double evaluation, UCFrequency ucFrequency, TextView frequency) {
        frequency.setText(String.valueOf(ucFrequency.convertValue(evaluation)));
    }

    public static void resolveFrequencyColors(UCFrequency activity, int dayId, int nightId) {
        activity.getResources().getColor(dayId);
        activity.getResources().getColor(nightId);
    }

    public static ColorStateList getFrequencyColorList(UCFrequency activity, int unitId) {
        return ColorStateList.valueOf(activity.getResources().getColor(unitId));
    }

    /**
     * Writes the result of roundInput, unlike updateFueleconomyValue, which rounds through
     * roundValue.
     */
    public static void setFueleconomyText(double inValue, UCFueleconomy ucFueleconomy, TextView fueleconomy) {
        fueleconomy.setText(String.valueOf(ucFueleconomy.roundInput(inValue)));
    }

    /**
     * Writes the rounded count into input, then returns count1 scaled by fe1 / fe; for example,
     * fe1 = 2, fe = 4 and count1 = 10 give 5.0. The boxed fe is unboxed for the division, so a
     * null fe throws NullPointerException.
     */
    public static Double updateFueleconomyValue(UCFueleconomy activity, Double count, TextView input, Double fe, double fe1, double count1) {
        input.setText(String.valueOf(activity.roundValue(count)));
        // This is double arithmetic, so nothing is thrown on zero: fe = 0.0 with a nonzero fe1
        // gives Infinity, and 0.0 / 0.0 gives NaN, which then passes through the multiplication.
        return (fe1 / fe) * count1;
    }

    public static void resolveFueleconomyColors(UCFueleconomy activity, int dayId, int nightId) {
        activity.getResources().getColor(dayId);
        activity.getResources().getColor(nightId);
    }

    public static ColorStateList getFueleconomyColorList(UCFueleconomy activity, int unitId) {
        return ColorStateList.valueOf(activity.getResources().getColor(unitId));
    }

    /**
     * The mass result comes from getRoundedResult on the UCMass instance.
     */
    public static void setMassText(double evaluation, UCMass ucMass, TextView massIn) {
        massIn.setText(String.valueOf(ucMass.getRoundedResult(evaluation)));
    }

    public static void resolveMassColors(UCMass activity, int dayId, int nightId) {
        activity.getResources().getColor(dayId);
        activity.getResources().getColor(nightId);
    }

    public static void setMassButtonColor(UCMass activity, int nightId, Button buttonId) {
        buttonId.setTextColor(activity.getResources().getColor(nightId));
    }

    public static ColorStateList getMassColorList(UCMass activity, int unitId) {
        return ColorStateList.valueOf(activity.getResources().getColor(unitId));
    }

    /**
     * The power text is whatever formatResult returns, passed through String.valueOf.
     */
    public static void setPowerText(double evaluation, UCPower ucPower, TextView powerIn) {
        powerIn.setText(String.valueOf(ucPower.formatResult(evaluation)));
    }

    public static void resolvePowerColors(UCPower activity, int dayId, int nightId) {
        activity.getResources().getColor(dayId);
        activity.getResources().getColor(nightId);
    }

    public static void setPowerButtonColor(UCPower activity, int nightId, Button buttonId) {
        buttonId.setTextColor(activity.getResources().getColor(nightId));
    }

    public static ColorStateList getPowerColorList(UCPower activity, int unitId) {
        return ColorStateList.valueOf(activity.getResources().getColor(unitId));
    }

    /**
     * The parameter named ucPressure is the TextView, and uCPressure is the UCPressure instance
     * whose evaluateResult supplies the value.
     */
    public static void setPressureText(double evaluate, UCPressure uCPressure, TextView ucPressure) {
        ucPressure.setText(String.valueOf(uCPressure.evaluateResult(evaluate)));
    }

    public static void resolvePressureColors(UCPressure activity, int dayId, int nightId) {
        activity.getResources().getColor(dayId);
        activity.getResources().getColor(nightId);
    }

    public static void setPressureButtonColor(UCPressure activity, int nightId, Button buttonId) {
        buttonId.setTextColor(activity.getResources().getColor(nightId));
    }

    public static ColorStateList getPressureColorList(UCPressure activity, int unitId) {
        return ColorStateList.valueOf(activity.getResources().getColor(unitId));
    }

    public static void setSpeedText(double evaluateValue, UCSpeed ucSpeed, TextView speed) {
        speed.setText(String.valueOf(ucSpeed.evaluateValue(evaluateValue)));
    }

    public static void resolveSpeedColors(UCSpeed activity, int dayId, int nightId) {
        activity.getResources().getColor(dayId);
        activity.getResources().getColor(nightId);
    }

    public static void setSpeedButtonColor(UCSpeed activity, int nightId, Button buttonId) {
        buttonId.setTextColor(activity.getResources().getColor(nightId));
    }

    /**
     * The same single-color list as the other get…ColorList helpers; getColor throws
     * Resources.NotFoundException if unitId is not a valid color resource.
     */
    public static ColorStateList getSpeedColorList(UCSpeed activity, int unitId) {
        return ColorStateList.valueOf(activity.getResources().getColor(unitId));
    }
}
