package app.listeners;

import android.widget.ScrollView;

/**
 * Runnable that scrolls down; both modes do the same.
 */
public final class ScrollToBottomTask6 implements Runnable {

    public final ScrollView scrollView;
    public final int mode;

    public ScrollToBottomTask6(ScrollView scrollView, int mode) {
        this.mode = mode;
        this.scrollView = scrollView;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // The target y is getBottom(), the view's bottom edge within its parent.
                scrollView.smoothScrollTo(0, scrollView.getBottom());
                return;
            default:
                scrollView.smoothScrollTo(0, scrollView.getBottom());
        }
    }
}
