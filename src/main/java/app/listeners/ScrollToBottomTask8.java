package app.listeners;

import android.widget.ScrollView;

/**
 * Scrolls host.scrollView toward its bottom, reading the field at run time. Every mode does the
 * same thing.
 */
public final class ScrollToBottomTask8 implements Runnable {

    public final int mode;
    public final TipCarouselClickListener host;

    public ScrollToBottomTask8(TipCarouselClickListener host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ScrollView scrollView = host.scrollView;
                // getBottom() is the view's bottom edge within its parent, not the content height.
                // smoothScrollTo clamps to the scrollable range.
                scrollView.smoothScrollTo(0, scrollView.getBottom());
                break;
            case 1:
                ScrollView scrollViewOut = host.scrollView;
                scrollViewOut.smoothScrollTo(0, scrollViewOut.getBottom());
                break;
            default:
                ScrollView scrollViewIn = host.scrollView;
                scrollViewIn.smoothScrollTo(0, scrollViewIn.getBottom());
                break;
        }
    }
}
