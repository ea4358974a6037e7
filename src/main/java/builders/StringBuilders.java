package builders;

/** Starts the builder of a formatted date. */
public final class StringBuilders {

    private StringBuilders() {
    }

    /** new StringBuilder(a).append(b), e.g. ("05", " ") before the month name. */
    public static StringBuilder startWith(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    /** Same as {@link #startWith}. */
    public static StringBuilder of(String a, String b) {
        return startWith(a, b);
    }

    /** Same as {@link #startWith}. */
    public static StringBuilder builderWith(String a, String b) {
        return startWith(a, b);
    }
}
