package app.listeners;

import android.widget.ScrollView;
import app.util.ExportUtils;

public final class ScrollToBottomRunnable2 implements Runnable {

    public final ScrollView scrollView;
    public final int variant;

    /**
     * Both variants scroll to the content child's bottom edge, and ScrollView clamps that target
     * to its scroll range.
     */
    @Override
    public final void run() {
        switch (variant) {
            case 0:
                scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
                break;
            default:
                scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
        }
    }

    public ScrollToBottomRunnable2(ScrollView scrollView, int variant) {
        this.variant = variant;
        this.scrollView = scrollView;
    }
}
