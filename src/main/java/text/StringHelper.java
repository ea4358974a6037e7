package text;

/** Text steps of the tax and GST screens and of the main calculator. */
public final class StringHelper {

    private StringHelper() {
    }

    /** new StringBuilder(a).append(b). */
    public static StringBuilder builderWith(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    /** Same as {@link #builderWith}. */
    public static StringBuilder builder(String a, String b) {
        return builderWith(a, b);
    }

    /** Appends a and b to sb and returns the whole text. */
    public static String concat(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    /** text with insert put in at index: ("5", 0, "0") gives "05". */
    public static String insertAt(String text, int index, String insert) {
        return new StringBuilder(text).insert(index, insert).toString();
    }
}
