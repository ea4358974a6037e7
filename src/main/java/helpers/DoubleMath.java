package helpers;

/**
 * Two-number steps of the tank, volume, BMI and loan formulas. As in the other helpers of this
 * kind, a division takes its divisor first.
 */
public final class DoubleMath {

    private DoubleMath() {
    }

    /** a + b. */
    public static Double add(Double a, double b) {
        return a + b;
    }

    /** a - b: (bodyFat, 16.2) gives bodyFat - 16.2. */
    public static Double subtract(Double a, double b) {
        return a - b;
    }

    /** a * b. */
    public static double multiplyAsDouble(Double a, double b) {
        return a * b;
    }

    /** a * b. */
    public static double product(Double a, double b) {
        return a * b;
    }

    /** a * b. */
    public static double multiply(Double a, double b) {
        return a * b;
    }

    /** b / a: the first argument is the divisor, (4.0, 10) gives 2.5. */
    public static Double divide(Double a, double b) {
        return b / a;
    }

    /** b / a, like {@link #divide}. */
    public static Double divideInto(Double a, double b) {
        return b / a;
    }
}
