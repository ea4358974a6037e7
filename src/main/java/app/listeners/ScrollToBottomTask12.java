package app.listeners;

import android.widget.ScrollView;
import app.util.ExportUtils;

public final class ScrollToBottomTask12 implements Runnable {

    public final int index;
    public final ScrollView scrollView;

    public ScrollToBottomTask12(ScrollView scrollView, int index) {
        this.index = index;
        this.scrollView = scrollView;
    }

    @Override
    public final void run() {
        // Both branches scroll the same way. The content child's bottom edge is used here as
        // the target y offset.
        if (this.index!= 0) {
            this.scrollView.smoothScrollTo(0, ExportUtils.contentBottom(this.scrollView));
        } else {
            this.scrollView.smoothScrollTo(0, ExportUtils.contentBottom(this.scrollView));
        }
    }

}
