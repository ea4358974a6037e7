package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.MainActivity;

/** @noinspection ClassCanBeRecord*/
public final class MainAdEventCallback extends c4.b_2 {
    private final int index;
    private final MainActivity activity;

    public MainAdEventCallback(MainActivity activity, int i) {
        super();
        this.index = i;
        this.activity = activity;
    }

    /**
     * Both index values run onAdViewLoaded, set adLoaded, then make adView visible.
     */
    @Override
    public final void d() {
        switch (this.index) {
            case 0:
                MainActivity.onAdViewLoaded(activity);
                activity.adLoaded = true;
                activity.adView.setVisibility(View.VISIBLE);
                break;
            default:
                MainActivity.onAdViewLoaded(activity);
                activity.adLoaded = true;
                activity.adView.setVisibility(View.VISIBLE);
                break;
        }
    }
    @Override
    public final void b(c4.l_2 error) {
        switch (this.index) {
            case 0:
                int retry_time = 5000;
                new Handler(Looper.getMainLooper())
                        .postDelayed(new DelayedAction(23, this), retry_time);
                break;
            default:
                int retry_time2 = 15000;
                new Handler(Looper.getMainLooper())
                        .postDelayed(new DelayedAction(24, this), retry_time2);
                break;
        }
    }
}
