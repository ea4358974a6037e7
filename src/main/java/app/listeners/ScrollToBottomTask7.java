package app.listeners;

import android.widget.ScrollView;
import app.util.ExportUtils;

public final class ScrollToBottomTask7 implements Runnable {

    public final int        variant;
    public final ScrollView scrollView;

    public ScrollToBottomTask7(ScrollView sv, int variant) {
        this.variant    = variant;
        this.scrollView = sv;
    }

    @Override
    public void run() {
        switch (variant) {
            // The target is the content child's bottom edge, the end of the content. Both
            // variants behave the same.
            case 0 -> scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
            default -> scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
        }
    }
}
