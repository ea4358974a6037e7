package app.listeners;

import android.widget.ScrollView;
import app.util.ExportUtils;

/**
 * Every kind scrolls the same way. The target y is the content child's bottom edge, and
 * ScrollView clamps it to its range.
 */
public final class ScrollToBottomTask2 implements Runnable {

    public final int kind;
    public final ScrollView scrollView;

    public ScrollToBottomTask2(ScrollView scrollView, int kind) {
        super();
        this.kind = kind;
        this.scrollView = scrollView;
    }

    public final void run() {
        switch (kind) {
            case 0:
                scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
                break;
            default:
                scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
        }
    }
}
