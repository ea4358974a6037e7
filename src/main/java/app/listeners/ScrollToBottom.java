package app.listeners;

import android.widget.ScrollView;
import app.util.ExportUtils;

/**
 * Meant to be posted as a Runnable. Both selector values do the same smooth scroll to the end.
 */
public final class ScrollToBottom implements Runnable {

    public final int selector;
    public final ScrollView scrollView;

    public ScrollToBottom(ScrollView scrollView, int selector) { this.selector = selector; this.scrollView = scrollView; }

    @Override
    public final void run() {
        int i = selector;
        ScrollView scrollView = this.scrollView;
        switch (i) {
            case 0:
                scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
                break;
            default:
                scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
                break;
        }
    }

}
