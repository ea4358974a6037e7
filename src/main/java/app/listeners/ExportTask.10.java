package app.listeners;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import app.base.BaseActivity;

public final class ExportTask implements Runnable {

    public final int kind;
    public final BaseActivity activity;
    /**
     * Declared as Object; readers must cast back to LinearLayout and ViewGroup[] respectively.
     */
    public final Object container;
    public final Object groups;

    /**
     * The groups array is stored as given, so later changes to it stay visible here.
     */
    public ExportTask(BaseActivity activity, ViewGroup[] groups, LinearLayout container, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.groups = groups;
        this.container = container;
    }

}
