package app.listeners;

import android.widget.ScrollView;

/** Scrolls a ScrollView to its bottom. */
public final class ScrollToBottomTask10 implements Runnable {

    public final int kind;
    public final ScrollView scrollView;

    public ScrollToBottomTask10(ScrollView scrollView, int i) {
        this.kind = i;
        this.scrollView = scrollView;
    }

    @Override
    public final void run() {
        // All three kinds behave alike. The target y is the content child's bottom edge.
        // smoothScrollTo clamps any y beyond the content to the last scroll position.
        ScrollView scrollView = this.scrollView;
        switch (this.kind) {
            case 0:
                scrollView.smoothScrollTo(0, scrollView.getChildCount() > 0 ? scrollView.getChildAt(0).getBottom() : scrollView.getBottom());
                return;
            case 1:
                scrollView.smoothScrollTo(0, scrollView.getChildCount() > 0 ? scrollView.getChildAt(0).getBottom() : scrollView.getBottom());
                return;
            default:
                scrollView.smoothScrollTo(0, scrollView.getChildCount() > 0 ? scrollView.getChildAt(0).getBottom() : scrollView.getBottom());
                return;
        }
    }
}
