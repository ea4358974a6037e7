package app.listeners;

import android.widget.ScrollView;
import app.util.ExportUtils;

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
        // Both kinds scroll the same way, to the content child's bottom edge.
        // smoothScrollTo clamps that target y to the scrollable range.
        ScrollView scrollView = this.scrollView;
        switch (this.kind) {
            case 0:
                scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
                return;
            default:
                scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
                return;
        }
    }
}
