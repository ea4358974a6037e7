/*
 * Touch handler shared by many calculator screens: it turns a touch on an input field into focus
 * on that field plus a visible panel on the same screen. The constructor fixes mode, which picks
 * the BaseActivity subclass that screen is cast to, and index, which picks the EditText in that
 * screen's field array. On release, onTouch focuses the field, puts the caret at its end and shows
 * the screen's panel view. Every branch returns true.
 */
package app.listeners;

import app.base.BaseActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_anti_termite;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_area;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_asphalt;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_brick_work;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_filling;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_paint;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_pavement;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_plaster;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_pop_plaster;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_rcc_weight;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_super_elevation;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_tank_volume;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_tiles;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_triangle_calculator;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_volume;
import com.nordanex.smartcalculatorallinonecalculator.Fina_Billing_Itemwise;
import com.nordanex.smartcalculatorallinonecalculator.Tool_bmi_calculator;
import com.nordanex.smartcalculatorallinonecalculator.fina_loan;
import com.nordanex.smartcalculatorallinonecalculator.fina_loan_compare;

public final class FocusTouchListener implements android.view.View.OnTouchListener {
    /**
     * This must match the runtime class of screen. Values 0 to 17 each name one screen class and
     * every other value is treated as fina_loan_compare. A mismatch makes the cast throw
     * ClassCastException on the first touch.
     */
    public final int mode;
    public final BaseActivity screen;
    /**
     * Position in the chosen screen's field array. It must be below that array's length, or
     * indexing throws ArrayIndexOutOfBoundsException.
     */
    public final int index;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Every branch returns true, which consumes the whole gesture, so the EditText's own touch
        // handling never runs. The caret therefore goes to the end of the text rather than to
        // where the finger touched, and focus comes only from the requestFocus calls below.
        switch (mode) {
            case 0:
                // The field gets focus only on release, with
                // the caret placed after its last character.
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    Engineer_anti_termite engineer_anti_termite = (Engineer_anti_termite) screen;
                    engineer_anti_termite.allEditText[index].requestFocus();
                    engineer_anti_termite.allEditText[index].setSelection(engineer_anti_termite.allEditText[index].length());
                }
                ((Engineer_anti_termite) screen).allNumberButton.setVisibility(View.VISIBLE);
                return true;
            case 1:
                // From here through mode 17, each branch follows the same release steps: focus
                // field index, then set the selection to its length. For example, a field holding
                // "12.5" gets the caret at 4. Then the panel is shown. Only the array and panel
                // field names differ between branches.
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    Engineer_area engineerArea = (Engineer_area) screen;
                    engineerArea.inputFields[index].requestFocus();
                    engineerArea.inputFields[index].setSelection(engineerArea.inputFields[index].length());
                    // Here the panel is shown inside the release check, so a touch that is
                    // cancelled before release leaves it unchanged.
                    engineerArea.allNumberButtons.setVisibility(View.VISIBLE);
                }
                return true;
            case 2:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    Engineer_asphalt engineerAsphalt = (Engineer_asphalt) screen;
                    engineerAsphalt.inputFields[index].requestFocus();
                    engineerAsphalt.inputFields[index].setSelection(engineerAsphalt.inputFields[index].length());
                    engineerAsphalt.numberButtonTable.setVisibility(View.VISIBLE);
                }
                return true;
            case 3:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    Engineer_brick_work engineerBrickWork = (Engineer_brick_work) screen;
                    engineerBrickWork.inputFields[index].requestFocus();
                    engineerBrickWork.inputFields[index].setSelection(engineerBrickWork.inputFields[index].length());
                    engineerBrickWork.allNumberButtonTable.setVisibility(View.VISIBLE);
                }
                return true;
            case 4:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    Engineer_filling engineerFilling = (Engineer_filling) screen;
                    engineerFilling.inputFields[index].requestFocus();
                    engineerFilling.inputFields[index].setSelection(engineerFilling.inputFields[index].length());
                    engineerFilling.numberButtonTable.setVisibility(View.VISIBLE);
                }
                return true;
            case 5:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    Engineer_paint engineerPaint = (Engineer_paint) screen;
                    engineerPaint.inputFields[index].requestFocus();
                    engineerPaint.inputFields[index].setSelection(engineerPaint.inputFields[index].length());
                    engineerPaint.numberButtonTable.setVisibility(View.VISIBLE);
                }
                return true;
            case 6:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    Engineer_pavement engineerPavement = (Engineer_pavement) screen;
                    engineerPavement.inputFields[index].requestFocus();
                    engineerPavement.inputFields[index].setSelection(engineerPavement.inputFields[index].length());
                    engineerPavement.numberButtonTable.setVisibility(View.VISIBLE);
                }
                return true;
            case 7:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    Engineer_plaster engineerPlaster = (Engineer_plaster) screen;
                    // Engineer_plaster keeps its fields in editTexts rather than inputFields.
                    engineerPlaster.editTexts[index].requestFocus();
                    engineerPlaster.editTexts[index].setSelection(engineerPlaster.editTexts[index].length());
                    engineerPlaster.all_number_button.setVisibility(View.VISIBLE);
                }
                return true;
            case 8:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    Engineer_pop_plaster engineerPopPlaster = (Engineer_pop_plaster) screen;
                    engineerPopPlaster.inputFields[index].requestFocus();
                    engineerPopPlaster.inputFields[index].setSelection(engineerPopPlaster.inputFields[index].length());
                    // The panel for this screen is held in keyboardTable.
                    engineerPopPlaster.keyboardTable.setVisibility(View.VISIBLE);
                }
                return true;
            case 9:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    Engineer_rcc_weight engineerRccWeight = (Engineer_rcc_weight) screen;
                    engineerRccWeight.inputFields[index].requestFocus();
                    engineerRccWeight.inputFields[index].setSelection(engineerRccWeight.inputFields[index].length());
                    engineerRccWeight.numberButtonTable.setVisibility(View.VISIBLE);
                }
                return true;
            case 10:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    Engineer_super_elevation engineerSuperElevation = (Engineer_super_elevation) screen;
                    // Engineer_super_elevation stores its fields in edit_number_view_id, and its
                    // panel in all_number_button.
                    engineerSuperElevation.edit_number_view_id[index].requestFocus();
                    engineerSuperElevation.edit_number_view_id[index].setSelection(engineerSuperElevation.edit_number_view_id[index].length());
                    engineerSuperElevation.all_number_button.setVisibility(View.VISIBLE);
                }
                return true;
            case 11:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    Engineer_tank_volume engineerTankVolume = (Engineer_tank_volume) screen;
                    // Engineer_tank_volume uses fieldInputs as its array name.
                    engineerTankVolume.fieldInputs[index].requestFocus();
                    engineerTankVolume.fieldInputs[index].setSelection(engineerTankVolume.fieldInputs[index].length());
                    engineerTankVolume.keyboardTable.setVisibility(View.VISIBLE);
                }
                return true;
            case 12:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    Engineer_tiles engineerTiles = (Engineer_tiles) screen;
                    engineerTiles.inputFields[index].requestFocus();
                    engineerTiles.inputFields[index].setSelection(engineerTiles.inputFields[index].length());
                    engineerTiles.allNumberButtons.setVisibility(View.VISIBLE);
                }
                return true;
            case 13:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    Engineer_triangle_calculator engineerTriangle = (Engineer_triangle_calculator) screen;
                    engineerTriangle.inputFields[index].requestFocus();
                    EditText[] fields = engineerTriangle.inputFields;
                    fields[index].setSelection(fields[index].length());
                    // in these mode/field combinations focus goes back to the first field
                    if (engineerTriangle.mode == 0 && index == 4) {
                        fields[0].requestFocus();
                        fields[0].setSelection(fields[0].length());
                    }
                    if (engineerTriangle.mode >= 2 && index >= 3) {
                        fields[0].requestFocus();
                        fields[0].setSelection(fields[0].length());
                    }
                    // The panel is shown whichever field ends up focused.
                    engineerTriangle.keyboardTable.setVisibility(View.VISIBLE);
                }
                return true;
            case 14:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    Engineer_volume engineerVolume = (Engineer_volume) screen;
                    engineerVolume.inputFields[index].requestFocus();
                    engineerVolume.inputFields[index].setSelection(engineerVolume.inputFields[index].length());
                    engineerVolume.keyboardTable.setVisibility(View.VISIBLE);
                }
                return true;
            case 15:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    Fina_Billing_Itemwise billingItemwise = (Fina_Billing_Itemwise) screen;
                    billingItemwise.inputFields[index].requestFocus();
                    billingItemwise.inputFields[index].setSelection(billingItemwise.inputFields[index].length());
                }
                ((Fina_Billing_Itemwise) screen).all_number_button.setVisibility(View.VISIBLE);
                return true;
            case 16:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    Tool_bmi_calculator bmiCalculator = (Tool_bmi_calculator) screen;
                    bmiCalculator.inputFields[index].requestFocus();
                    bmiCalculator.inputFields[index].setSelection(bmiCalculator.inputFields[index].length());
                    // The BMI screen's panel is the view in contentTable.
                    bmiCalculator.contentTable.setVisibility(View.VISIBLE);
                }
                return true;
            case 17:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    fina_loan loan = (fina_loan) screen;
                    loan.inputFields[index].requestFocus();
                    loan.inputFields[index].setSelection(loan.inputFields[index].length());
                    // For fina_loan, the view made visible is switcher.
                    loan.switcher.setVisibility(View.VISIBLE);
                }
                return true;
            // Any mode outside 0 to 17, including negative values, lands here and casts screen to
            // fina_loan_compare.
            default:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    fina_loan_compare loanCompare = (fina_loan_compare) screen;
                    loanCompare.inputFields[index].requestFocus();
                    loanCompare.inputFields[index].setSelection(loanCompare.inputFields[index].length());
                    // The loan comparison screen shows text_allbutton_adv as its panel.
                    loanCompare.text_allbutton_adv.setVisibility(View.VISIBLE);
                }
                return true;
        }
    }

    /**
     * The parameters arrive in the order screen, index, mode. Since index and mode are both int,
     * swapping them still compiles but selects the wrong branch or field.
     */
    public FocusTouchListener(BaseActivity screen, int index, int mode) {
        this.mode = mode;
        this.screen = screen;
        this.index = index;
    }
}
