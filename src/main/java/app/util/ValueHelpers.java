package app.util;

/** Sums and date text of the volume and plaster screens. */
public final class ValueHelpers {

    private ValueHelpers() {
    }

    /** a + b. */
    public static Double addBoxed(Double a, double b) {
        return a + b;
    }

    /** a + b: a quantity plus its wastage share. */
    public static Double combine(Double a, double b) {
        return a + b;
    }

    /** new StringBuilder(a).append(b). */
    public static StringBuilder newBuilder(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    /** Same as {@link #newBuilder}. */
    public static StringBuilder startBuilder(String a, String b) {
        return newBuilder(a, b);
    }
}
