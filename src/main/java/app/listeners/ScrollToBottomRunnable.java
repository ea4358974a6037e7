package app.listeners;

import android.widget.ScrollView;

/** @noinspection ClassCanBeRecord*/
public final class ScrollToBottomRunnable implements Runnable {
    private final int index;
    private final ScrollView scrollView;

    public ScrollToBottomRunnable(ScrollView scrollView, int i) {
        this.index = i;
        this.scrollView = scrollView;
    }

    @Override
    public final void run() {
        // Both index values do the same thing: smooth-scroll vertically to getBottom(), the view's
        // bottom edge in its parent's coordinates.
        switch (this.index) {
            case 0:
                scrollView.smoothScrollTo(0, scrollView.getBottom());
                break;
            default:
                scrollView.smoothScrollTo(0, scrollView.getBottom());
                break;
        }
    }
}
