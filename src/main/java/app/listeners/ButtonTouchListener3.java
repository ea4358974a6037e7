package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.MainActivity;
import com.nordanex.smartcalculatorallinonecalculator.R;

/**
 * Touch listener of the main screen's keys, rows and cards: the view shrinks to pressedScale while
 * pressed and returns to full size on release or cancel. Kinds 0 to 2 are the three calculator
 * cards; releasing one opens that calculator through setMode. Releasing a fraction key (23, 26)
 * enters its fraction, as MainActivityTouchListener kind 0 does; kind 28, the calculator's images,
 * acts through calculatorImagePush; the bottom bar's icon of the second favourite (kind 24,
 * bottom_bar_imge_4) opens that favourite. Always returns false, so the view's own click handling still
 * runs.
 */
public final class ButtonTouchListener3 implements View.OnTouchListener {
    public final MainActivity activity;
    public final int kind;

    public ButtonTouchListener3(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                MainActivity.animateButtonScale(activity, view, activity.pressedScale, activity.pressedScale);
                break;
            case MotionEvent.ACTION_UP:
                MainActivity.animateButtonScale(activity, view, 1.0f, 1.0f);
                if (kind <= 2) {
                    activity.setMode(kind);
                } else if (kind == 23 || kind == 26) {
                    activity.factorialButtonPush(view);
                } else if (kind == 28) {
                    activity.calculatorImagePush(view);
                } else if (kind == 24 && view.getId() == R.id.bottom_bar_imge_4) {
                    activity.launchSelection(activity.accentGreen);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                MainActivity.animateButtonScale(activity, view, 1.0f, 1.0f);
                break;
            default:
                break;
        }
        return false;
    }
}
