package app.util;

/** Text steps of the loan and GST screens. */
public final class StringUtils {

    private StringUtils() {
    }

    /** new StringBuilder(a).append(b). */
    public static StringBuilder builderOf(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    /** Appends a and b to sb and returns the whole text: (sb, "18", "%") gives "18%". */
    public static String appendAndBuild(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
