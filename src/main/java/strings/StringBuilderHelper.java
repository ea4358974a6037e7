package strings;

/** Starts the builder a converter screen collects its copied lines in. */
public final class StringBuilderHelper {

    private StringBuilderHelper() {
    }

    /** new StringBuilder(text). */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /** Same as {@link #newBuilder}. */
    public static StringBuilder create(String text) {
        return newBuilder(text);
    }

    /** Same as {@link #newBuilder}. */
    public static StringBuilder builderOf(String text) {
        return newBuilder(text);
    }

    /** Same as {@link #newBuilder}. */
    public static StringBuilder createBuilder(String text) {
        return newBuilder(text);
    }

    /** Same as {@link #newBuilder}. */
    public static StringBuilder of(String text) {
        return newBuilder(text);
    }
}
