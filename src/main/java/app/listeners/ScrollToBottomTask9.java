package app.listeners;

import android.widget.ScrollView;
import app.util.ExportUtils;

/**
 * The target is the content child's bottom edge, the end of the content, and
 * smoothScrollTo clamps to the scrollable range. Every kind does the same.
 */
public final class ScrollToBottomTask9 implements Runnable {

    public final int kind;
    public final ScrollView view;

    public ScrollToBottomTask9(ScrollView scrollView, int i) {
        this.kind = i;
        this.view = scrollView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                ScrollView scrollView = this.view;
                scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
                return;
            case 0:
                break;
        }
        ScrollView scrollView = this.view;
        scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
    }
}
