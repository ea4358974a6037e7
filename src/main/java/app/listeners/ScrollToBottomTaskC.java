package app.listeners;

import android.widget.ScrollView;
import app.util.ExportUtils;

/**
 * Smoothly scrolls the given scroll view to its bottom.
 */
public final class ScrollToBottomTaskC implements Runnable {
    public final int variant;
    public final ScrollView scrollView;

    public ScrollToBottomTaskC(ScrollView scrollView, int variant) {
        this.variant = variant;
        this.scrollView = scrollView;
    }

    /**
     * Both variants act the same. The bottom edge of the content child (the view's own bottom
     * edge when it has no child) is used as the scroll target.
     */
    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                this.scrollView.smoothScrollTo(0, ExportUtils.contentBottom(this.scrollView));
                return;
            default:
                this.scrollView.smoothScrollTo(0, ExportUtils.contentBottom(this.scrollView));
                return;
        }
    }
}
