package app.listeners;

import android.widget.ScrollView;

public final class ScrollBottomRunnable implements Runnable {
    public final int index;
    public final ScrollView scrollView;
    public ScrollBottomRunnable(ScrollView scrollView, int index) { this.index = index; this.scrollView = scrollView; }
    /**
     * Every index scrolls the same way, smoothly to getBottom(), the view's bottom edge in its
     * parent's coordinates.
     */
    @Override public final void run() { ScrollView s = this.scrollView; switch (this.index) { case 0: s.smoothScrollTo(0, s.getBottom()); return; default: s.smoothScrollTo(0, s.getBottom()); } }
}
