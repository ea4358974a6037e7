package app.listeners;

import android.view.View;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import app.util.ExportUtils;

/**
 * Scrolls the scroll view of a tip sheet to its end once the sheet is laid out. Screens build it
 * with the kind before or after the view; the kind only names the screen.
 */
public final class ScrollViewTask implements Runnable {

    public final Object screen;
    public final View scrollView;
    public final int kind;

    public ScrollViewTask(Object screen, int kind, View scrollView) {
        this.screen = screen;
        this.kind = kind;
        this.scrollView = scrollView;
    }

    public ScrollViewTask(Object screen, View scrollView, int kind) {
        this(screen, kind, scrollView);
    }

    @Override
    public void run() {
        if (scrollView instanceof NestedScrollView) {
            ((NestedScrollView) scrollView).smoothScrollTo(0, ExportUtils.contentBottom((NestedScrollView) scrollView));
        } else {
            ((ScrollView) scrollView).smoothScrollTo(0, ExportUtils.contentBottom((ScrollView) scrollView));
        }
    }
}
