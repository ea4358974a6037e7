/*
 * Serves as the touch handler for several views of an Engineer_tank_volume screen, with variant
 * choosing the behaviour. Variants 0 to 2 scale the touched view to fillRatio on press and back to
 * 1.0 on release or cancel. They return false, so the view's own touch handling still runs.
 * Variants 3, 4 and any higher value act on release by focusing one input field, moving its cursor
 * to the end and showing keyboardTable. These return true for every event, consuming it.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_tank_volume;

public final class TankVolumeTouchListener implements View.OnTouchListener {
    public final Engineer_tank_volume tankVolume;
    /**
     * 0 to 2 select press scaling. 3 selects baseQuantityInput, 4 selects secondInput, and any
     * other value selects thirdInput.
     */
    public final int variant;

    public TankVolumeTouchListener(Engineer_tank_volume engineer_tank_volume, int i) {
        this.variant = i;
        this.tankVolume = engineer_tank_volume;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.variant;
        // 1.0f is the factor kept for ACTION_UP and ACTION_CANCEL. ACTION_DOWN replaces it with
        // fillRatio.
        float f = 1.0f;
        Engineer_tank_volume tankVolume2 = this.tankVolume;
        switch (i) {
            case 0:
                // shrink on press, restore on release or cancel
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        f = tankVolume2.fillRatio;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        break;
                    default:
                        // Moves and all other actions return here before scaleView, leaving the
                        // view's scale as it was.
                        return false;
                }
                // The same factor goes to both arguments. With fillRatio 0.95, a press calls
                // scaleView(tankVolume2, view, 0.95, 0.95) and the release calls it with 1.0, 1.0.
                Engineer_tank_volume.scaleView(tankVolume2, view, f, f);
                return false;
            // Cases 1 and 2 run the same steps as case 0.
            case 1:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        f = tankVolume2.fillRatio;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        break;
                    default:
                        return false;
                }
                Engineer_tank_volume.scaleView(tankVolume2, view, f, f);
                return false;
            case 2:
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        f = tankVolume2.fillRatio;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        break;
                    default:
                        return false;
                }
                Engineer_tank_volume.scaleView(tankVolume2, view, f, f);
                return false;
            case 3:
                // Focus moves only on ACTION_UP. Press and move events are still consumed by the
                // return true below, which keeps the EditText's own touch handling from running.
                if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    tankVolume2.baseQuantityInput.requestFocus();
                    EditText editText = tankVolume2.baseQuantityInput;
                    // setSelection(length()) places the cursor after the last character, for
                    // example at index 4 for the text "12.5".
                    editText.setSelection(editText.length());
                    // keyboardTable is set visible on every release, whether or not it was already
                    // showing.
                    tankVolume2.keyboardTable.setVisibility(View.VISIBLE);
                    break;
                }
                break;
            case 4:
                if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    tankVolume2.secondInput.requestFocus();
                    EditText editText2 = tankVolume2.secondInput;
                    editText2.setSelection(editText2.length());
                    tankVolume2.keyboardTable.setVisibility(View.VISIBLE);
                    break;
                }
                break;
            // Any variant above 4, or below 0, ends up here and works on thirdInput.
            default:
                if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                    tankVolume2.thirdInput.requestFocus();
                    EditText editText3 = tankVolume2.thirdInput;
                    editText3.setSelection(editText3.length());
                    tankVolume2.keyboardTable.setVisibility(View.VISIBLE);
                    tankVolume2.keyboardTable.setVisibility(View.VISIBLE);
                    break;
                }
                break;
        }
        // Variants 3 and up reach this line for every action, so they consume all of the view's
        // touch events.
        return true;
    }
}
