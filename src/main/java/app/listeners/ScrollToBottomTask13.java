/*
 * Runnable that smoothly scrolls a ScrollView to the bottom of its content, keeping the horizontal
 * position at 0.
 */
package app.listeners;

import android.widget.ScrollView;
import app.util.ExportUtils;

public final class ScrollToBottomTask13 implements Runnable {
    public final int variant;
    public final ScrollView scrollView;

    public ScrollToBottomTask13(ScrollView scrollView, int variant) {
        this.variant = variant;
        this.scrollView = scrollView;
    }

    @Override
    public final void run() {
        ScrollView scrollView = this.scrollView;
        switch (this.variant) {
            case 0:
                // The target is the content child's bottom edge; smoothScrollTo clamps it to the
                // scrollable range.
                scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
                break;
            default:
                // Any variant other than 0 scrolls the same way.
                scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
        }
    }
}
