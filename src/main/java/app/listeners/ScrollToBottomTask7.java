package app.listeners;

import android.widget.ScrollView;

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
            // getBottom is the view's bottom edge in its parent, not the content height. Both
            // variants behave the same.
            case 0 -> scrollView.smoothScrollTo(0, scrollView.getBottom());
            default -> scrollView.smoothScrollTo(0, scrollView.getBottom());
        }
    }
}
