package helpers;

/** Two-number steps of the area and loan formulas; a division takes its divisor first. */
public final class MathHelpers {

    private MathHelpers() {
    }

    /** a + b. */
    public static Double add(Double a, double b) {
        return a + b;
    }

    /** a + b. */
    public static Double combine(Double a, double b) {
        return a + b;
    }

    /** b / a: (power - 1, power) gives power / (power - 1), the factor of a monthly installment. */
    public static Double divide(Double a, double b) {
        return b / a;
    }
}
