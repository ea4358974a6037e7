package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

/** View and dialog steps of the compass, stopwatch and time screens. */
public final class ViewHelpers {

    private ViewHelpers() {
    }

    /** The colour resource colorRes as a ColorStateList. */
    public static ColorStateList colorStateListOf(Context context, int colorRes) {
        return ColorStateList.valueOf(context.getResources().getColor(colorRes));
    }

    /** Gives window a plain background of color and returns the dialog's window attributes. */
    public static WindowManager.LayoutParams setDialogBackground(int color, Window window, Dialog dialog) {
        window.setBackgroundDrawable(new ColorDrawable(color));
        return dialog.getWindow().getAttributes();
    }

    /** Tints the view's background with colorRes and sets its text colour. */
    public static void applyViewTint(Resources resources, int colorRes, TextView view, int textColor) {
        view.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(colorRes)));
        view.setTextColor(textColor);
    }

    /** Shows the dialog, then sizes its window; returns the window. */
    public static Window showDialogWindow(Dialog dialog, int width, int height) {
        dialog.show();
        dialog.getWindow().setLayout(width, height);
        return dialog.getWindow();
    }

    /** Sets the click listener on button, then shows and sizes the dialog; returns its window. */
    public static Window bindAndShowDialogWindow(View button, View.OnClickListener listener, Dialog dialog,
                                                 int width, int height) {
        button.setOnClickListener(listener);
        return showDialogWindow(dialog, width, height);
    }

    /** Puts the banner into its container and starts the request of its ad. */
    public static AdRequest.Builder addContainerView(ViewGroup container, View adView) {
        container.addView(adView);
        return new AdRequest.Builder();
    }

    /** The metrics of display. */
    public static DisplayMetrics displayMetricsOf(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }

    /** Appends the view's text and suffix to sb and returns the whole text. */
    public static String appendText(TextView view, StringBuilder sb, String suffix) {
        sb.append(view.getText());
        sb.append(suffix);
        return sb.toString();
    }
}
