/*
 * Runnable that smoothly scrolls the host listener's ScrollView to the bottom of its content when
 * it runs.
 */
package app.listeners;

import android.widget.ScrollView;
import app.util.ExportUtils;

public final class ScrollToBottomTask8 implements Runnable {

    /**
     * Every branch performs the same scroll, so the value does not change the result.
     */
    public final int mode;
    /**
     * scrollView is read when run() executes, not when the task is built, so it uses whatever the
     * host field holds at that time.
     */
    public final TipCarouselClickListener host;

    public ScrollToBottomTask8(TipCarouselClickListener host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ScrollView scrollView = host.scrollView;
                // The target is the content child's bottom edge, the end of the content.
                // smoothScrollTo clamps to the scrollable range.
                scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
                break;
            case 1:
                ScrollView scrollViewOut = host.scrollView;
                scrollViewOut.smoothScrollTo(0, ExportUtils.contentBottom(scrollViewOut));
                break;
            default:
                ScrollView scrollViewIn = host.scrollView;
                scrollViewIn.smoothScrollTo(0, ExportUtils.contentBottom(scrollViewIn));
                break;
        }
    }
}
