package app.listeners;

import android.widget.ScrollView;
import app.util.ExportUtils;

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
                // The target y is the bottom edge of the content child, or the view's own when none.
                scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
                return;
            default:
                scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
        }
    }
}
