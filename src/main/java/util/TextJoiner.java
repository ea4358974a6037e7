package util;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Joins the pieces of the texts the screens copy and share, and gives dialog windows their plain
 * background.
 */
public final class TextJoiner {

    private TextJoiner() {
    }

    /** A builder holding a + b + c, e.g. heading, lines and "\n\n", for more appends. */
    public static StringBuilder join(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    /** Same as {@link #join(String, String, String)}. */
    public static StringBuilder concat(String a, String b, String c) {
        return join(a, b, c);
    }

    /** Same as {@link #join(String, String, String)}. */
    public static StringBuilder joinParts(String a, String b, String c) {
        return join(a, b, c);
    }

    /** Same as {@link #join(String, String, String)}. */
    public static StringBuilder builderOf(String a, String b, String c) {
        return join(a, b, c);
    }

    /** a + b + c + d + e, e.g. "Starting " + date + " : " + price + " / Year". */
    public static String join(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /** Gives the window a plain background of color (0 makes it transparent). */
    public static void setWindowBackground(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }
}
