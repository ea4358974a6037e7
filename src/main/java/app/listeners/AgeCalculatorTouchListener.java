/*
 * Shrinks a touched view while the finger is down and restores it on release or cancel, by calling
 * Tool_age_calculator.scaleView with the screen's scaleDownValue or with 1.0 on both axes. The
 * mode switch sends 0 to one branch and every other value to a second branch, and both run the
 * same steps. onTouch returns false in each case, so the event is not consumed and the view's own
 * click handling still runs.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Tool_age_calculator;

/** Scales a pressed view down in {@code Tool_age_calculator} and back on release or cancel. */
public final class AgeCalculatorTouchListener implements View.OnTouchListener {
  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    switch (mode) {
      case 0: {
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN: {
            // scaleDownValue is read again on each ACTION_DOWN, so a change to it on the screen
            // applies from the next press.
            Tool_age_calculator.scaleView(ageCalculator, view, ageCalculator.scaleDownValue, ageCalculator.scaleDownValue);
          } break;
          case MotionEvent.ACTION_UP:
          // ACTION_CANCEL also restores full size, so a press taken over by a parent, such as a
          // scroll, does not leave the view shrunk.
          case MotionEvent.ACTION_CANCEL: {
            Tool_age_calculator.scaleView(ageCalculator, view, 1.0f, 1.0f);
          } break;
        }
      } return false;
      default: break;
    }
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN: {
        Tool_age_calculator.scaleView(ageCalculator, view, ageCalculator.scaleDownValue, ageCalculator.scaleDownValue);
      } break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL: {
        Tool_age_calculator.scaleView(ageCalculator, view, 1.0f, 1.0f);
      } break;
    }
    return false;
  }

  public AgeCalculatorTouchListener(Tool_age_calculator ageCalculator, int mode) {
    this.mode = mode;
    this.ageCalculator = ageCalculator;
  }

  public final int mode;

  public final Tool_age_calculator ageCalculator;
}
