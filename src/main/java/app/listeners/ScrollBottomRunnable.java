package app.listeners;

import android.widget.ScrollView;
import app.util.ExportUtils;

public final class ScrollBottomRunnable implements Runnable {
    public final int index;
    public final ScrollView scrollView;
    public ScrollBottomRunnable(ScrollView scrollView, int index) { this.index = index; this.scrollView = scrollView; }
    /**
     * Every index scrolls the same way, smoothly to the bottom edge of the content child, the
     * end of the content.
     */
    @Override public final void run() { ScrollView s = this.scrollView; switch (this.index) { case 0: s.smoothScrollTo(0, ExportUtils.contentBottom(s)); return; default: s.smoothScrollTo(0, ExportUtils.contentBottom(s)); } }
}
