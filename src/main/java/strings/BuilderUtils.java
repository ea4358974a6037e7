package strings;

/** Starts the builder of a formatted date. */
public final class BuilderUtils {

    private BuilderUtils() {
    }

    /** new StringBuilder(a).append(b), e.g. ("05", " ") before the month name. */
    public static StringBuilder concat(String a, String b) {
        return new StringBuilder(a).append(b);
    }
}
