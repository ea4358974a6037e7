package app.listeners;

import android.widget.ScrollView;
import app.util.ExportUtils;

public final class ScrollToBottomTask11 implements Runnable {
    public final int index;
    public final ScrollView scrollView;

    /**
     * Both indexes scroll to y equal to the content child's bottom edge; ScrollView clamps that to
     * its scroll range, so a large y stops at the end.
     */
    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                this.scrollView.smoothScrollTo(0, ExportUtils.contentBottom(this.scrollView));
                break;
            default:
                this.scrollView.smoothScrollTo(0, ExportUtils.contentBottom(this.scrollView));
                break;
        }
    }

    public ScrollToBottomTask11(ScrollView scrollView, int i) {
        this.index = i;
        this.scrollView = scrollView;
    }
}
