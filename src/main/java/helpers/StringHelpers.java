package helpers;

/** Text steps of the date and number fields of the discount, loan and weight screens. */
public final class StringHelpers {

    private StringHelpers() {
    }

    /** Appends value to sb and returns the whole text: (5, "0") gives "05". */
    public static String appendAndGet(int value, StringBuilder sb) {
        sb.append(value);
        return sb.toString();
    }

    /** Appends value and then separator to sb. */
    public static void appendIntAndString(int value, StringBuilder sb, String separator) {
        sb.append(value);
        sb.append(separator);
    }

    /** new StringBuilder(a).append(b). */
    public static StringBuilder builderOf(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    /** text with insert put in at index: (".5", 0, "0") gives "0.5". */
    public static String insertString(String text, int index, String insert) {
        return new StringBuilder(text).insert(index, insert).toString();
    }

    /** day + sep1 + month + sep2 + year appended to sb: (7, sb, "/", 3, "/", 2024) gives "7/3/2024". */
    public static String joinDate(int day, StringBuilder sb, String sep1, int month, String sep2, int year) {
        sb.append(day);
        sb.append(sep1);
        sb.append(month);
        sb.append(sep2);
        sb.append(year);
        return sb.toString();
    }
}
