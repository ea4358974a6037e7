package app.listeners;

import android.widget.ScrollView;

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
                scrollView.smoothScrollTo(0, scrollView.getChildCount() > 0 ? scrollView.getChildAt(0).getBottom() : scrollView.getBottom());
                break;
            default:
                scrollView.smoothScrollTo(0, scrollView.getChildCount() > 0 ? scrollView.getChildAt(0).getBottom() : scrollView.getBottom());
        }
    }

    public ScrollToBottomRunnable2(ScrollView scrollView, int variant) {
        this.variant = variant;
        this.scrollView = scrollView;
    }
}
