package app.listeners;

import android.widget.ScrollView;
import app.util.ExportUtils;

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
                scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
                return;
            case 1:
                scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
                return;
            default:
                scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
                return;
        }
    }
}
