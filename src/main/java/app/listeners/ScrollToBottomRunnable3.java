package app.listeners;

import android.widget.ScrollView;

/** Scrolls a ScrollView to its bottom. */
public final class ScrollToBottomRunnable3 implements Runnable {

    public final int kind;
    public final ScrollView scrollView;

    public ScrollToBottomRunnable3(ScrollView scrollView, int i) {
        this.kind = i;
        this.scrollView = scrollView;
    }

    @Override
    public final void run() {
        // Both kinds scroll the same way. getBottom is the view's bottom edge in its parent.
        // smoothScrollTo clamps that target y to the scrollable range.
        ScrollView scrollView = this.scrollView;
        switch (this.kind) {
            case 0:
                scrollView.smoothScrollTo(0, scrollView.getBottom());
                return;
            default:
                scrollView.smoothScrollTo(0, scrollView.getBottom());
                return;
        }
    }
}
