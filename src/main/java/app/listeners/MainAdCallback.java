package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.nordanex.smartcalculatorallinonecalculator.MainActivity;

/**
 * MainActivity's banner listener as DelayedAction sees it (kinds 23 and 24): the activity it works
 * for. MainAdEventCallback is the listener itself.
 */
public abstract class MainAdCallback extends AdListener {
    public final MainActivity activity;

    public MainAdCallback(MainActivity activity) {
        this.activity = activity;
    }
}
