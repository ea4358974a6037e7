package listeners;

/** Text steps of the BMI and loan screens. */
public final class TextHelpers {

    private TextHelpers() {
    }

    /** new StringBuilder(a).append(b). */
    public static StringBuilder startBuilder(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    /** Appends value and then text to sb: (24, sb, " Months | "). */
    public static void appendInt(int value, StringBuilder sb, String text) {
        sb.append(value);
        sb.append(text);
    }
}
