package app.listeners;

import android.widget.ScrollView;
import app.util.ExportUtils;

/** Smoothly scrolls a {@code ScrollView} to its bottom. */
public final class ScrollViewBottomTask implements Runnable {
  @Override
  public final void run() {
    // Both modes scroll toward the bottom of the content child. The ScrollView clamps a target
    // past its range to the end.
    switch (mode) {
      case 0: {
        scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
      } return;
      default: break;
    }
    scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
  }

  public ScrollViewBottomTask(ScrollView scrollView, int mode) {
    this.scrollView = scrollView;
    this.mode = mode;
  }

  public final ScrollView scrollView;

  public final int mode;
}
