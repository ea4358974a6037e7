/*
 * Handles touches on an Engineer_rcc_weight screen, with index choosing the behaviour. Indexes 0
 * to 2 scale the touched view to activity.dimAlpha on press and back to 1.0 on release, and let
 * the event continue. Indexes 3, 4 and above turn a tap into focus on the density, quantity or
 * price field with the cursor at its end, and show the activity's number button table.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Engineer_rcc_weight;

/** @noinspection ClassCanBeRecord*/
public final class RccWeightTouchListener implements View.OnTouchListener {
    /**
     * Values 0, 1 and 2 behave alike; every value above 4 goes to the price field.
     */
    private final int index;
    private final Engineer_rcc_weight activity;

    public RccWeightTouchListener(Engineer_rcc_weight activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.index) {
            case 0:
                // Shrinks to dimAlpha on down and restores 1.0 on up or cancel, so a
                // cancelled gesture does not leave the view shrunken.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Engineer_rcc_weight.scaleView(activity, v, activity.dimAlpha, activity.dimAlpha);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        Engineer_rcc_weight.scaleView(activity, v, 1.0F, 1.0F);
                        break;
                }
                // Returning false leaves the event to the view's own handling, so its click
                // listener still runs after the press animation.
                return false;
            case 1:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Engineer_rcc_weight.scaleView(activity, v, activity.dimAlpha, activity.dimAlpha);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        Engineer_rcc_weight.scaleView(activity, v, 1.0F, 1.0F);
                        break;
                }
                return false;
            case 2:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Engineer_rcc_weight.scaleView(activity, v, activity.dimAlpha, activity.dimAlpha);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        Engineer_rcc_weight.scaleView(activity, v, 1.0F, 1.0F);
                        break;
                }
                return false;
            case 3:
                // Only ACTION_UP acts, so focus moves once per tap and not on press or drag.
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    activity.densityEdit.requestFocus();
                    activity.densityEdit.setSelection(activity.densityEdit.length());
                    activity.numberButtonTable.setVisibility(View.VISIBLE);
                }
                // Returning true consumes every event, so the field's own touch handling,
                // including tap-to-place cursor, never runs; setSelection puts the cursor after
                // the last character instead.
                return true;
            case 4:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    activity.quantityEdit.requestFocus();
                    activity.quantityEdit.setSelection(activity.quantityEdit.length());
                    activity.numberButtonTable.setVisibility(View.VISIBLE);
                }
                return true;
            default:
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    activity.priceEdit.requestFocus();
                    activity.priceEdit.setSelection(activity.priceEdit.length());
                    activity.numberButtonTable.setVisibility(View.VISIBLE);
                }
                return true;
        }
    }
}
