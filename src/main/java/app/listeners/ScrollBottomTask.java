/*
 * Smoothly scrolls a ScrollView to the content bottom computed by ExportUtils.contentBottom. Every
 * index gives the same scroll, so index never changes the result.
 */
package app.listeners;

import android.widget.ScrollView;
import app.util.ExportUtils;

public final class ScrollBottomTask implements Runnable {
    public final int index; public final ScrollView scrollView;
    public ScrollBottomTask(ScrollView scrollView, int index) { this.index = index; this.scrollView = scrollView; }
    @Override
    public final void run() { ScrollView s = this.scrollView; switch (this.index) {
        case 0: s.smoothScrollTo(0, ExportUtils.contentBottom(s)); return;
        case 1: s.smoothScrollTo(0, ExportUtils.contentBottom(s)); return;
        case 2: s.smoothScrollTo(0, ExportUtils.contentBottom(s)); return;
        case 3: s.smoothScrollTo(0, ExportUtils.contentBottom(s)); return;
        case 4: s.smoothScrollTo(0, ExportUtils.contentBottom(s)); return;
        default: s.smoothScrollTo(0, ExportUtils.contentBottom(s)); } }
}
