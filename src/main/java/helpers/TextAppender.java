package helpers;

import android.widget.TextView;

/** Collects the lines a converter screen copies: "unit = value" per row. */
public final class TextAppender {

    private TextAppender() {
    }

    /** new StringBuilder(a).append(b). */
    public static StringBuilder append(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    /** Appends the view's text and then suffix to sb. */
    public static void appendText(TextView view, StringBuilder sb, String suffix) {
        sb.append(view.getText());
        sb.append(suffix);
    }

    /** Same as {@link #appendText}. */
    public static void appendButtonText(TextView view, StringBuilder sb, String suffix) {
        appendText(view, sb, suffix);
    }

    /** Appends the view's text and suffix to sb and returns the whole text. */
    public static String appendTextAndBuild(TextView view, StringBuilder sb, String suffix) {
        appendText(view, sb, suffix);
        return sb.toString();
    }

    /** Same as {@link #appendTextAndBuild}. */
    public static String appendViewText(TextView view, StringBuilder sb, String suffix) {
        return appendTextAndBuild(view, sb, suffix);
    }
}
