package app.listeners;

import android.widget.ScrollView;
import app.util.ExportUtils;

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
        // Both index values do the same thing: smooth-scroll vertically to the bottom edge of the
        // content child, the end of the content.
        switch (this.index) {
            case 0:
                scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
                break;
            default:
                scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
                break;
        }
    }
}
