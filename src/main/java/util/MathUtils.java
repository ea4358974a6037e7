package util;

/** Sums of the rcc, tank and loan-compare formulas. */
public final class MathUtils {

    private MathUtils() {
    }

    /** a + b. */
    public static Double add(Double a, double b) {
        return a + b;
    }

    /** a + b. */
    public static Double additionSum(Double a, double b) {
        return a + b;
    }
}
