package helpers;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_area;

/**
 * Touch handler for one input field of Engineer_area. On ACTION_UP it focuses
 * activity.inputFields[index], puts the cursor at the end and shows the number pad; every event
 * is consumed, so the soft keyboard never opens.
 */
public final class EditTextTouchListener implements OnTouchListener {

    public final Engineer_area activity;
    public final int index;
    public final int kind;

    public EditTextTouchListener(Engineer_area activity, int index, int kind) {
        this.activity = activity;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.inputFields[index].requestFocus();
            activity.inputFields[index].setSelection(activity.inputFields[index].length());
            activity.allNumberButtons.setVisibility(View.VISIBLE);
        }
        return true;
    }
}
