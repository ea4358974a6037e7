package app.listeners;

import android.widget.ScrollView;

/**
 * Smoothly scrolls the given scroll view to its bottom.
 */
public final class ScrollToBottomTask5 implements Runnable {
    public final int variant;
    public final ScrollView scrollView;

    public ScrollToBottomTask5(ScrollView scrollView, int variant) {
        this.variant = variant;
        this.scrollView = scrollView;
    }

    /**
     * Both variants act the same. getBottom() is the view's bottom edge within its parent, and
     * that value is used as the scroll target.
     */
    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                this.scrollView.smoothScrollTo(0, this.scrollView.getBottom());
                return;
            default:
                this.scrollView.smoothScrollTo(0, this.scrollView.getBottom());
                return;
        }
    }
}
