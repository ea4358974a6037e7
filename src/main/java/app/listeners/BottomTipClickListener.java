/*
 * Handles a click on a tip dialog opened from one of many calculator and converter screens. The
 * constructor captures the host activity, the dialog, a count array shared with the caller, a
 * preferences editor, and an index. The index decides which concrete activity class the host is
 * cast to. On click, a method of that class runs, the dialog is closed, and the first element of
 * the count array is raised by one and written under a single preferences key. The listener keeps
 * no other state, so the same counter grows whichever screen the tip was opened from.
 */
package app.listeners;

import app.base.BaseActivity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Tool_fuel;
import com.nordanex.smartcalculatorallinonecalculator.UCAcceleration;
import com.nordanex.smartcalculatorallinonecalculator.UCAngle;
import com.nordanex.smartcalculatorallinonecalculator.UCArea;
import com.nordanex.smartcalculatorallinonecalculator.UCCooking_1;
import com.nordanex.smartcalculatorallinonecalculator.UCCooking_2;
import com.nordanex.smartcalculatorallinonecalculator.UCCooking_3;
import com.nordanex.smartcalculatorallinonecalculator.UCDatastorage;
import com.nordanex.smartcalculatorallinonecalculator.UCDatatransferrate;
import com.nordanex.smartcalculatorallinonecalculator.UCDensity;
import com.nordanex.smartcalculatorallinonecalculator.UCDisatnce;
import com.nordanex.smartcalculatorallinonecalculator.UCEnergy;
import com.nordanex.smartcalculatorallinonecalculator.UCFlowvolume;
import com.nordanex.smartcalculatorallinonecalculator.UCForce;
import com.nordanex.smartcalculatorallinonecalculator.UCFrequency;
import com.nordanex.smartcalculatorallinonecalculator.UCFueleconomy;
import com.nordanex.smartcalculatorallinonecalculator.UCMass;
import com.nordanex.smartcalculatorallinonecalculator.UCPower;
import com.nordanex.smartcalculatorallinonecalculator.UCPressure;
import com.nordanex.smartcalculatorallinonecalculator.UCSpeed;
import com.nordanex.smartcalculatorallinonecalculator.UCTemperature;
import com.nordanex.smartcalculatorallinonecalculator.UCTime;
import com.nordanex.smartcalculatorallinonecalculator.UCTorque;
import com.nordanex.smartcalculatorallinonecalculator.UCVolume;
import com.nordanex.smartcalculatorallinonecalculator.fina_loan;
import com.nordanex.smartcalculatorallinonecalculator.fina_loan_compare;

/**
 * Every field is final and set once in the constructor, so one instance always dispatches to the
 * same case and writes through the same editor and array.
 */
public final class BottomTipClickListener implements View.OnClickListener {
    /**
     * Picks the switch case in onClick. Values 0 to 24 each map to a named activity class, and any
     * other value, including a negative one, falls to the last class.
     */
    public final int index;
    /**
     * The host screen, held as the common base type and cast down per case. If it is not an
     * instance of the class the index names, the cast throws ClassCastException before the dialog
     * is dismissed or the count changes.
     */
    public final BaseActivity activity;
    public final Dialog dialog;
    /**
     * The constructor stores the caller's array reference, so the increment done in onClick is
     * visible to whoever built the listener. Only element 0 is read or written, so the array needs
     * at least one element or the click throws ArrayIndexOutOfBoundsException.
     */
    public final int[] counts;
    /**
     * Receives the new count on each click; apply() follows every putInt, so each click queues its
     * own write.
     */
    public final SharedPreferences.Editor editor;


    /**
     * The index is not checked here. A caller that passes an index not matching the activity's
     * real class gets no error until the view is clicked.
     */
    public BottomTipClickListener(BaseActivity activity, Dialog dialog, int[] counts, SharedPreferences.Editor editor, int index) {
        this.index = index;
        this.activity = activity;
        this.dialog = dialog;
        this.counts = counts;
        this.editor = editor;
    }

    // The index selects the activity type; every case also counts the tip as seen
    @Override
    public final void onClick(View v) {
        // Every branch does the same three steps in the same order: call a method on the cast
        // activity, dismiss the dialog, then persist the count. Because the count write comes
        // last, if the activity call throws, the tip is neither closed nor counted.
        switch (this.index) {
            case 0: {
                // Case 0 expects the host to be Tool_fuel; the cast result is used only to reach
                // that class's instance method on the next lines.
                Tool_fuel toolFuel = (Tool_fuel) this.activity;
                int zeroValue = Tool_fuel.ZERO_VALUE;
                toolFuel.playButtonFeedback();
                this.dialog.dismiss();
                // Pre-increment updates the shared array first and stores the new value. With
                // counts[0] at 2, the array becomes 3 and 3 is written under
                // bottom_tip_0_count_st. The key is the same for all 26 branches, so the index
                // affects only which class is cast, not which counter grows.
                this.editor.putInt("bottom_tip_0_count_st", ++this.counts[0]);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the click handler does not block on storage.
                this.editor.apply();
                // Returning ends the branch; without it control would fall through into case 1 and
                // attempt a second cast, to UCAcceleration.
                return;
            }
            case 1: {
                UCAcceleration acceleration = (UCAcceleration) this.activity;
                int maxPadding = UCAcceleration.MAX_PADDING_UNUSED_PLACEHOLDER;
                acceleration.playButtonFeedback();
                this.dialog.dismiss();
                this.editor.putInt("bottom_tip_0_count_st", ++this.counts[0]);
                this.editor.apply();
                return;
            }
            case 2: {
                UCAngle angle = (UCAngle) this.activity;
                int defaultState = UCAngle.DEFAULT_STATE;
                angle.playButtonFeedback();
                this.dialog.dismiss();
                this.editor.putInt("bottom_tip_0_count_st", ++this.counts[0]);
                this.editor.apply();
                return;
            }
            case 3: {
                UCArea area = (UCArea) this.activity;
                int defaultIndex = UCArea.DEFAULT_INDEX;
                area.playClickFeedback();
                this.dialog.dismiss();
                this.editor.putInt("bottom_tip_0_count_st", ++this.counts[0]);
                this.editor.apply();
                return;
            }
            case 4: {
                UCCooking_1 cooking1 = (UCCooking_1) this.activity;
                int defaultMode = UCCooking_1.DEFAULT_VALUE;
                cooking1.playClickFeedback();
                this.dialog.dismiss();
                this.editor.putInt("bottom_tip_0_count_st", ++this.counts[0]);
                this.editor.apply();
                return;
            }
            case 5: {
                UCCooking_2 cooking2 = (UCCooking_2) this.activity;
                int defaultMode = UCCooking_2.DEFAULT_MODE;
                cooking2.playClickFeedback();
                this.dialog.dismiss();
                this.editor.putInt("bottom_tip_0_count_st", ++this.counts[0]);
                this.editor.apply();
                return;
            }
            case 6: {
                UCCooking_3 cooking3 = (UCCooking_3) this.activity;
                int defaultParaMode = UCCooking_3.DEFAULT_PARA_MODE;
                cooking3.playClickFeedback();
                this.dialog.dismiss();
                this.editor.putInt("bottom_tip_0_count_st", ++this.counts[0]);
                this.editor.apply();
                return;
            }
            case 7: {
                UCDatastorage datastorage = (UCDatastorage) this.activity;
                int defaultInt = UCDatastorage.DEFAULT_INT;
                datastorage.playButtonFeedback();
                this.dialog.dismiss();
                this.editor.putInt("bottom_tip_0_count_st", ++this.counts[0]);
                this.editor.apply();
                return;
            }
            case 8: {
                UCDatatransferrate datatransferrate = (UCDatatransferrate) this.activity;
                int defaultMode = UCDatatransferrate.DEFAULT_STATE;
                datatransferrate.playClickFeedback();
                this.dialog.dismiss();
                this.editor.putInt("bottom_tip_0_count_st", ++this.counts[0]);
                this.editor.apply();
                return;
            }
            case 9: {
                UCDensity density = (UCDensity) this.activity;
                int defaultPrecision = UCDensity.defaultPrecision;
                density.playClickFeedback();
                this.dialog.dismiss();
                this.editor.putInt("bottom_tip_0_count_st", ++this.counts[0]);
                this.editor.apply();
                return;
            }
            case 10: {
                UCDisatnce distance = (UCDisatnce) this.activity;
                int zeroValue = UCDisatnce.zeroValue;
                distance.playClickFeedback();
                this.dialog.dismiss();
                this.editor.putInt("bottom_tip_0_count_st", ++this.counts[0]);
                this.editor.apply();
                return;
            }
            case 11: {
                UCEnergy energy = (UCEnergy) this.activity;
                int defaultIndex = UCEnergy.defaultIndex;
                energy.playButtonFeedback();
                this.dialog.dismiss();
                this.editor.putInt("bottom_tip_0_count_st", ++this.counts[0]);
                this.editor.apply();
                return;
            }
            case 12: {
                UCFlowvolume flowvolume = (UCFlowvolume) this.activity;
                int defaultFlag = UCFlowvolume.DEFAULT_FLAG;
                // UCFlowvolume is reached through makeClick rather than the play-named methods
                // used by the other branches; the dismiss and counter steps that follow are
                // unchanged.
                flowvolume.makeClick();
                this.dialog.dismiss();
                this.editor.putInt("bottom_tip_0_count_st", ++this.counts[0]);
                this.editor.apply();
                return;
            }
            case 13: {
                UCForce force = (UCForce) this.activity;
                int defaultMode = UCForce.defaultMode;
                force.playButtonFeedback();
                this.dialog.dismiss();
                this.editor.putInt("bottom_tip_0_count_st", ++this.counts[0]);
                this.editor.apply();
                return;
            }
            case 14: {
                UCFrequency frequency = (UCFrequency) this.activity;
                int defaultThemeMode = UCFrequency.DEFAULT_THEME_MODE;
                frequency.playClickFeedback();
                this.dialog.dismiss();
                this.editor.putInt("bottom_tip_0_count_st", ++this.counts[0]);
                this.editor.apply();
                return;
            }
            case 15: {
                UCFueleconomy fueleconomy = (UCFueleconomy) this.activity;
                int defaultIndex = UCFueleconomy.INITIAL_STATE;
                fueleconomy.playButtonFeedback();
                this.dialog.dismiss();
                this.editor.putInt("bottom_tip_0_count_st", ++this.counts[0]);
                this.editor.apply();
                return;
            }
            case 16: {
                UCMass mass = (UCMass) this.activity;
                int defaultState = UCMass.DEFAULT_STATE;
                // UCMass is reached through play(); everything after it matches the other
                // branches.
                mass.play();
                this.dialog.dismiss();
                this.editor.putInt("bottom_tip_0_count_st", ++this.counts[0]);
                this.editor.apply();
                return;
            }
            case 17: {
                UCPower power = (UCPower) this.activity;
                int defaultIndex = UCPower.DEFAULT_INDEX;
                power.playClickFeedback();
                this.dialog.dismiss();
                this.editor.putInt("bottom_tip_0_count_st", ++this.counts[0]);
                this.editor.apply();
                return;
            }
            case 18: {
                UCPressure pressure = (UCPressure) this.activity;
                int defaultZero = UCPressure.DEFAULT_ZERO;
                pressure.playFeedback();
                this.dialog.dismiss();
                this.editor.putInt("bottom_tip_0_count_st", ++this.counts[0]);
                this.editor.apply();
                return;
            }
            case 19: {
                UCSpeed speed = (UCSpeed) this.activity;
                int defaultIndex = UCSpeed.DEFAULT_INDEX;
                speed.playClickFeedback();
                this.dialog.dismiss();
                this.editor.putInt("bottom_tip_0_count_st", ++this.counts[0]);
                this.editor.apply();
                return;
            }
            case 20: {
                UCTemperature temperature = (UCTemperature) this.activity;
                int flagNone = UCTemperature.FLAG_NONE;
                temperature.playClickFeedback();
                this.dialog.dismiss();
                this.editor.putInt("bottom_tip_0_count_st", ++this.counts[0]);
                this.editor.apply();
                return;
            }
            case 21: {
                UCTime time = (UCTime) this.activity;
                int defaultIndex = UCTime.DEFAULT_INDEX;
                time.playClickFeedback();
                this.dialog.dismiss();
                this.editor.putInt("bottom_tip_0_count_st", ++this.counts[0]);
                this.editor.apply();
                return;
            }
            case 22: {
                UCTorque torque = (UCTorque) this.activity;
                int defaultZero = UCTorque.DEFAULT_ZERO;
                torque.playClickFeedback();
                this.dialog.dismiss();
                this.editor.putInt("bottom_tip_0_count_st", ++this.counts[0]);
                this.editor.apply();
                return;
            }
            case 23: {
                UCVolume volume = (UCVolume) this.activity;
                int defaultValue = UCVolume.defaultValue;
                volume.playFeedback();
                this.dialog.dismiss();
                this.editor.putInt("bottom_tip_0_count_st", ++this.counts[0]);
                this.editor.apply();
                return;
            }
            case 24: {
                fina_loan loan = (fina_loan) this.activity;
                int noSelection = fina_loan.NO_SELECTION;
                loan.playFeedback();
                this.dialog.dismiss();
                this.editor.putInt("bottom_tip_0_count_st", ++this.counts[0]);
                this.editor.apply();
                return;
            }
            // Catches every index outside 0 to 24, so an unexpected value is treated as
            // fina_loan_compare and cast to it, which throws if the host is any other class.
            default: {
                fina_loan_compare loanCompare = (fina_loan_compare) this.activity;
                int noSelection = fina_loan_compare.DEFAULT_INDEX;
                loanCompare.playClickFeedback();
                this.dialog.dismiss();
                this.editor.putInt("bottom_tip_0_count_st", ++this.counts[0]);
                // No return is needed here, since this is the last branch of the switch; the
                // method ends once the write is queued.
                this.editor.apply();
            }
        }
    }
}
