package app.listeners;

import android.widget.ScrollView;

public final class ScrollBottomTask implements Runnable {
    public final int index; public final ScrollView scrollView;
    public ScrollBottomTask(ScrollView scrollView, int index) { this.index = index; this.scrollView = scrollView; }
    @Override
    public final void run() { ScrollView s = this.scrollView; switch (this.index) {
        case 0: s.smoothScrollTo(0, s.getChildCount() > 0 ? s.getChildAt(0).getBottom() : s.getBottom()); return;
        case 1: s.smoothScrollTo(0, s.getChildCount() > 0 ? s.getChildAt(0).getBottom() : s.getBottom()); return;
        case 2: s.smoothScrollTo(0, s.getChildCount() > 0 ? s.getChildAt(0).getBottom() : s.getBottom()); return;
        case 3: s.smoothScrollTo(0, s.getChildCount() > 0 ? s.getChildAt(0).getBottom() : s.getBottom()); return;
        case 4: s.smoothScrollTo(0, s.getChildCount() > 0 ? s.getChildAt(0).getBottom() : s.getBottom()); return;
        default: s.smoothScrollTo(0, s.getChildCount() > 0 ? s.getChildAt(0).getBottom() : s.getBottom()); } }
}
