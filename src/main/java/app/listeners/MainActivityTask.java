/*
 * Runs one of two main-screen banner steps, picked by the action code, against the MainActivity
 * reached through the BackPressCallback's owner. Codes 0, 2 and 4 make adContainer visible and
 * start the floating-buttons slide-up animation on it. Every other code copies adContainer's
 * current height onto add_spacing_view.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.nordanex.smartcalculatorallinonecalculator.MainActivity;
import com.nordanex.smartcalculatorallinonecalculator.R;

public final class MainActivityTask implements Runnable {

    public final BackPressCallback host;
    public final int action;


    @Override
    public final void run() {

        int actionType = action;
        BackPressCallback hostInstance = host;

        switch (actionType) {
            case 1:
            case 3:
            default: {
                // Match the spacer height to the banner container.
                View spacingView = ((MainActivity) hostInstance.owner).findViewById(R.id.add_spacing_view);
                View bannerContainerView = ((MainActivity) hostInstance.owner).adContainer;
                // getHeight is 0 until adContainer has been laid out, so running this too early
                // collapses the spacer.
                int bannerHeight = bannerContainerView.getHeight();

                ViewGroup.LayoutParams layoutParams = spacingView.getLayoutParams();
                layoutParams.height = bannerHeight;

                // Setting the params back is needed for the changed height to trigger a new
                // layout.
                spacingView.setLayoutParams(layoutParams);

                break;
            }
            case 0:
            case 2:
            case 4: {
                View bannerContainerView = ((MainActivity) hostInstance.owner).adContainer;
                bannerContainerView.setVisibility(View.VISIBLE);

                // owner must be a MainActivity, or the cast throws ClassCastException.
                MainActivity mainActivity = (MainActivity)hostInstance.owner;
                View bannerContainerView2 = mainActivity.adContainer;
                Animation animation = mainActivity.floatingButtonsSlideUpAnimation;
                bannerContainerView2.startAnimation(animation);

                break;
            }
        }
    }

    public MainActivityTask(BackPressCallback host, int action) {
        this.action = action;
        this.host = host;

    }

}
